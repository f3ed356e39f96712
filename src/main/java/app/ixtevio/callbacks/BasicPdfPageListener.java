package app.ixtevio.callbacks;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfPageListener implements h.e.a.a.h.g_2 {
    public final BasicPDFViewer viewer;

    /**
     * Any page change calls r() on the PDF view.
     */
    public final void a(int page, float offsetX, float offsetY) {
        this.viewer.pdfView.r();
    }

    public BasicPdfPageListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
