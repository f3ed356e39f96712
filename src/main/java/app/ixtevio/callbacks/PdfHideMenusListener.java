package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.AdvancedPDFViewer;

public final class PdfHideMenusListener implements com.github.barteksc.pdfviewer.listener.OnPageScrollListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfHideMenusListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onPageScrolled(int page, float positionOffset) {
		// Scrolling hides both menus until the next tap toggles them on.
		pdfViewer.topMenu.setVisibility(View.GONE);
		pdfViewer.bottomMenu.setVisibility(View.GONE);
	}
}
