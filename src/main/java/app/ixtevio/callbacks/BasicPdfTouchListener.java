/*
 * Turns taps on the PDF view into showing or hiding the viewer's top menu.
 */
package app.ixtevio.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfTouchListener implements com.github.barteksc.pdfviewer.listener.OnTapListener {
    public final BasicPDFViewer viewer;

    // Toggles the top menu on each tap
    @Override
    public boolean onTap(MotionEvent event) {
        if (this.viewer.topMenu.getVisibility() == View.GONE) {
            this.viewer.topMenu.setVisibility(View.VISIBLE);
        } else {
            this.viewer.topMenu.setVisibility(View.GONE);
        }

        // Returning false means the tap is not reported as handled to the PDF view.
        return false;
    }

    public BasicPdfTouchListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
