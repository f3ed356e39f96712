/*
 * Closes the PDF viewer. If a shared audio player exists, it is first stopped and released, so
 * playback ends along with the screen.
 */
package app.ixtevio.callbacks;

import android.view.View;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

import com.talsalin.ixtevio.AdvancedPDFViewer;

public final class PdfCloseListener implements View.OnClickListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfCloseListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onClick(View view) {
		if (AudioPlayerHolder.getInstance() != null) {
			AudioPlayerHolder.getInstance().stop();
			AudioPlayerHolder.getInstance().release();
		}
		pdfViewer.finish();
	}
}
