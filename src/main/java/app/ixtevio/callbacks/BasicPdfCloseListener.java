/*
 * Finishes the basic PDF viewer activity when the clicked view is tapped, which closes the viewer.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfCloseListener implements View.OnClickListener {
    public final BasicPDFViewer viewer;

    public final void onClick(View it) {
        this.viewer.finish();
    }

    public BasicPdfCloseListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
