package app.ixtevio.callbacks;

import com.talsalin.ixtevio.AdvancedPDFViewer;

public final class PdfPageChangeListener implements com.github.barteksc.pdfviewer.listener.OnRenderListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfPageChangeListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onInitiallyRendered(int page, float pageOffset, float pageOffsetPixels) {
		// The first render fits the page to the view's width.
		pdfViewer.pdfView.fitToWidth();
	}
}
