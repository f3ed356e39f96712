/*
 * Hooks the first render of the PDF view so the viewer can adjust its zoom. The page count and
 * page size it receives are not used.
 */
package app.ixtevio.callbacks;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfRenderListener implements com.github.barteksc.pdfviewer.listener.OnRenderListener {
    public final BasicPDFViewer viewer;

    /**
     * The first render fits the page to the view's width.
     */
    public final void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        this.viewer.pdfView.fitToWidth();
    }

    public BasicPdfRenderListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
