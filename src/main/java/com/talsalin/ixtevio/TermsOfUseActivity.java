/*
 * Shows the terms of use from a fixed server page in a WebView, with the back control handled by
 * TermsOfUseCloseListener.
 */
package com.talsalin.ixtevio;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ixtevio.callbacks.TermsOfUseCloseListener;

public class TermsOfUseActivity extends AppCompatActivity {

    @BindView(R.id.back)
    public LinearLayout back;
    @BindView(R.id.webView)
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        ButterKnife.bind(this,getWindow().getDecorView());

        back.setOnClickListener(new TermsOfUseCloseListener(this));
        // No WebViewClient is set and JavaScript stays at the WebView default, which is off.
        String url = "http://api.app.example/termsofuse/termsofuse.html";
        webView.loadUrl(url);
    }
}
