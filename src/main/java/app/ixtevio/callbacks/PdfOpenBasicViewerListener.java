/*
 * Opens the basic PDF viewer from the advanced one on click, passing the path given at
 * construction as the wordPDFPath extra.
 */
package app.ixtevio.callbacks;

import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.AdvancedPDFViewer;
import com.talsalin.ixtevio.BasicPDFViewer;

public final class PdfOpenBasicViewerListener implements View.OnClickListener {
	public final AdvancedPDFViewer pdfViewer;
	public final String pdfPath;

	public PdfOpenBasicViewerListener(AdvancedPDFViewer pdfViewer, String pdfPath) {
		this.pdfViewer = pdfViewer;
		this.pdfPath = pdfPath;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(pdfViewer, BasicPDFViewer.class);
		intent.putExtra("wordPDFPath", pdfPath);
		// The advanced viewer is not finished, so going back returns to it.
		pdfViewer.startActivity(intent);
	}
}
