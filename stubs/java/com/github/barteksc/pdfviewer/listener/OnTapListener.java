// Stand-in for AndroidPdfViewer 2.x's OnTapListener (com.github.barteksc:android-pdf-viewer 2.x is not served).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
