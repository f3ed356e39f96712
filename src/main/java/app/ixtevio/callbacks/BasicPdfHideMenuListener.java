/*
 * Hides the PDF viewer's top menu whenever the PDF view reports a page scroll, whatever the page
 * or offset.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfHideMenuListener implements com.github.barteksc.pdfviewer.listener.OnPageScrollListener {
    public final BasicPDFViewer viewer;

    public final void onPageScrolled(int page, float positionOffset) {
        this.viewer.topMenu.setVisibility(View.GONE);
    }

    public BasicPdfHideMenuListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
