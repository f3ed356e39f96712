/*
 * Finds BasicPDFViewer's PDFView, top menu and back button by id in the given root view and
 * assigns them to the activity's fields. If a view is missing or of the wrong type, it throws.
 * unbind leaves the fields set.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class BasicPDFViewer_ViewBinding implements Unbinder {
    public BasicPDFViewer_ViewBinding(final BasicPDFViewer target, View source) {
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.topMenu = Utils.findRequiredViewAsType(source, R.id.topMenu, "field 'topMenu'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    }

    public void unbind() {
    }
}
