package app.ixtevio.callbacks;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfPageListener implements com.github.barteksc.pdfviewer.listener.OnRenderListener {
    public final BasicPDFViewer viewer;

    /**
     * The first render fits the page to the view's width.
     */
    public final void onInitiallyRendered(int page, float offsetX, float offsetY) {
        this.viewer.pdfView.fitToWidth();
    }

    public BasicPdfPageListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
