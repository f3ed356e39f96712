/*
 * Shows a page whose address and title come from the launching Intent, in a WebView with
 * JavaScript enabled. Tapped links load in the same WebView, except tel: links, which open the
 * dialer. The back control gets a WebViewCloseListener, and the refresh image gets a
 * WebViewLoadUrlListener built with the starting address.
 */
package com.talsalin.ixtevio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ixtevio.callbacks.WebViewCloseListener;
import app.ixtevio.callbacks.WebViewLoadUrlListener;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.back)
    public LinearLayout back;
    @BindView(R.id.webViewTitle)
    public TextView webViewTitle;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.refresh)
    public ImageView refreshImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this,getWindow().getDecorView());

        back.setOnClickListener(new WebViewCloseListener(this));
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        webViewTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The listener is given the address from the Intent, not whatever page is showing when
        // refresh is tapped.
        refreshImage.setOnClickListener(new WebViewLoadUrlListener(this,url));
        webView.loadUrl(url);
    }

}
