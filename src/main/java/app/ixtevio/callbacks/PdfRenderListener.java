package app.ixtevio.callbacks;

import com.talsalin.ixtevio.AdvancedPDFViewer;

/**
 * Render listener of the advanced viewer. It reaches the view through pdfViewer.pdfView, which
 * must be set before rendering.
 */
public final class PdfRenderListener implements com.github.barteksc.pdfviewer.listener.OnRenderListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfRenderListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
		// The first render fits the page to the view's width.
		pdfViewer.pdfView.fitToWidth();
	}
}
