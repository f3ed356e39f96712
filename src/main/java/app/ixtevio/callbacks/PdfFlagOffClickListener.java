/*
 * Clears the PDF viewer's resumeAudioFlag when its view is clicked, and changes nothing else on
 * the screen.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.AdvancedPDFViewer;

public final class PdfFlagOffClickListener implements View.OnClickListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfFlagOffClickListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onClick(View view) {
		pdfViewer.resumeAudioFlag = false;
	}
}
