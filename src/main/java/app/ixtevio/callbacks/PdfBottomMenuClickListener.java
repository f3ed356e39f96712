/*
 * One shared click listener for the PDF viewer's bottom menu that only logs each click under the
 * PDFViewer tag.
 */
package app.ixtevio.callbacks;

import android.util.Log;
import android.view.View;

public final class PdfBottomMenuClickListener implements View.OnClickListener {
	public static final PdfBottomMenuClickListener INSTANCE = new PdfBottomMenuClickListener();

	@Override
	public void onClick(View view) {
		Log.i("PDFViewer", "Clicked on bottomMenu");
	}
}
