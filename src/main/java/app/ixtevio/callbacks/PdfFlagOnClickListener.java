/*
 * Sets the PDF viewer's resumeAudioFlag to true on click; it is the counterpart of the listener
 * that clears it.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.AdvancedPDFViewer;

public final class PdfFlagOnClickListener implements View.OnClickListener {
	public final AdvancedPDFViewer pdfViewer;

	public PdfFlagOnClickListener(AdvancedPDFViewer pdfViewer) {
		this.pdfViewer = pdfViewer;
	}

	@Override
	public void onClick(View view) {
		pdfViewer.resumeAudioFlag = true;
	}
}
