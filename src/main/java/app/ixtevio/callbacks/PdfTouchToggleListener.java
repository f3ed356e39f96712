/*
 * Shows or hides the PDF viewer's top and bottom menus together on each tap, based on whether the
 * top menu is currently gone.
 */
package app.ixtevio.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.ixtevio.AdvancedPDFViewer;

/**
 * Toggles the PDF menus when the PDF is tapped.
 */
public final class PdfTouchToggleListener implements com.github.barteksc.pdfviewer.listener.OnTapListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfTouchToggleListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public boolean onTap(MotionEvent event) {
		if (pdfViewer.topMenu.getVisibility() == View.GONE) {
			pdfViewer.topMenu.setVisibility(View.VISIBLE);
			pdfViewer.bottomMenu.setVisibility(View.VISIBLE);
		} else {
			pdfViewer.topMenu.setVisibility(View.GONE);
			pdfViewer.bottomMenu.setVisibility(View.GONE);
		}

		// With no audio tracks, the bottom menu stays hidden even when the top menu was just
		// shown.
		if (pdfViewer.audioTracks.isEmpty()) {
			pdfViewer.bottomMenu.setVisibility(View.GONE);
		}
		// Returning false reports to the PDF view that the tap was not consumed.
		return false;
	}
}
