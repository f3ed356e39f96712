/*
 * Fills ReleaseDateDialog's close button and text label from the inflated layout by id. Each
 * lookup throws if its id is missing or holds another view type.
 */
package com.talsalin.ixtevio.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class ReleaseDateDialog_ViewBinding implements Unbinder {
    public ReleaseDateDialog_ViewBinding(ReleaseDateDialog dialog, View view) {
        dialog.closeButton = Utils.findRequiredViewAsType(view, R.id.closeButton, "field 'closeButton'", Button.class);
        dialog.textView = Utils.findRequiredViewAsType(view, R.id.textMessage, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
