/*
 * Looks up the view with id cancel in a contact action sheet's view tree as a required
 * LoadingButton, which throws if that id is absent or of another type. unbind does nothing.
 */
package com.talsalin.ixtevio.ActionSheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.ixtevio.R;

public class ContactActionSheetFragment_ViewBinding implements Unbinder {
    public ContactActionSheetFragment_ViewBinding(ContactActionSheetFragment actionSheetFragment, View view) {
        LoadingButton cancelButton = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancelButton'", LoadingButton.class);
        // The fragment declares no cancelButton field, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
