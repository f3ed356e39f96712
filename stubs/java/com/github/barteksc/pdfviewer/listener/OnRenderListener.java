// Stand-in for AndroidPdfViewer 2.x's OnRenderListener (com.github.barteksc:android-pdf-viewer 2.x is not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
