/*
 * Fills the close row, message text, image and link row fields of NewsMessage from its inflated
 * layout, looking each one up by id with a type check. Each lookup throws if its id is missing or
 * holds another view type, naming the field in the error. unbind does nothing.
 */
package com.talsalin.ixtevio.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class NewsMessage_ViewBinding implements Unbinder {

    public NewsMessage_ViewBinding(NewsMessage messageDialog, View view) {

        messageDialog.closeButton = Utils.findRequiredViewAsType(view, R.id.closeLayout, "field 'closeButton'", LinearLayout.class);
        messageDialog.messageTextView = Utils.findRequiredViewAsType(view, R.id.message, "field 'messageTextView'", TextView.class);
        messageDialog.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
        messageDialog.linkLayout = Utils.findRequiredViewAsType(view, R.id.linkLayout, "field 'linkLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
    }

}
