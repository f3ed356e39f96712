package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.BasicPDFViewer;

public final class BasicPdfHideMenuListener implements h.e.a.a.h.f_2 {
    public final BasicPDFViewer viewer;

    /**
     * Any scroll or page change hides the top menu.
     */
    public final void a(int page, float offset) {
        this.viewer.topMenu.setVisibility(View.GONE);
    }

    public BasicPdfHideMenuListener(BasicPDFViewer viewer) {
        super();
        this.viewer = viewer;
    }
}
