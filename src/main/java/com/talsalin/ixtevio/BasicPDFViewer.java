/*
 * Shows a local PDF file, whose path comes in the "wordPDFPath" intent extra, in a vertically
 * scrolling PDFView with the first page shown first. Render, tap and scroll listeners and a back
 * button listener each receive this activity, so they can reach pdfView and topMenu. Configuration
 * is done on one Configurator and takes effect through the final load call.
 */
package com.talsalin.ixtevio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import app.ixtevio.callbacks.BasicPdfRenderListener;
import app.ixtevio.callbacks.BasicPdfCloseListener;
import app.ixtevio.callbacks.BasicPdfTouchListener;
import app.ixtevio.callbacks.BasicPdfHideMenuListener;

import java.io.File;

public class BasicPDFViewer extends AppCompatActivity {
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.topMenu)
    public RelativeLayout topMenu;
    @BindView(R.id.back)
    public LinearLayout back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_word_pdfviewer);
        // Blocks screenshots and screen recording.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // The menu starts hidden until the listeners show it.
        this.topMenu.setVisibility(View.GONE);
        Intent intent = this.getIntent();
        // If the extra is absent, this is null and new File throws NullPointerException.
        String wordPDFPath = intent.getStringExtra("wordPDFPath");
        PDFView.Configurator configurator = this.pdfView.fromFile(new File(wordPDFPath));
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(0);
        configurator.enableAntialiasing(true);
        // Leaves a 10 unit gap between pages; invalidPageColor sets the fill for pages that fail
        // to render.
        configurator.spacing(10);
        configurator.invalidPageColor(Color.WHITE);
        configurator.enableAnnotationRendering(true);
        configurator.onRender(new BasicPdfRenderListener(this));
        configurator.onTap(new BasicPdfTouchListener(this));
        configurator.onPageScroll(new BasicPdfHideMenuListener(this));
        // Every option above must be set before this call, which starts loading and rendering the
        // file.
        configurator.load();
        this.back.setOnClickListener(new BasicPdfCloseListener(this));
    }
}
