// Stand-in for AndroidPdfViewer 2.x's OnPageScrollListener (com.github.barteksc:android-pdf-viewer 2.x is not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
