/*
 * Fills the three view fields of BuyNowActionSheetFragment from an inflated buy-now layout,
 * looking each one up by id and checking its type. Each lookup throws if its id is missing or
 * holds another view type, and the error names the field. unbind does nothing, so the fields keep
 * their references.
 */
package com.talsalin.ixtevio.ActionSheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class BuyNowActionSheetFragment_ViewBinding implements Unbinder {

    public BuyNowActionSheetFragment_ViewBinding(BuyNowActionSheetFragment fragment, View view) {
        fragment.buyNowButton = Utils.findRequiredViewAsType(view, R.id.buyNowButton, "field 'buyNowButton'", Button.class);
        fragment.priceView = Utils.findRequiredViewAsType(view, R.id.priceView, "field 'priceView'", TextView.class);
        fragment.termsofuseView = Utils.findRequiredViewAsType(view, R.id.termsofuse, "field 'termsofuseView'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
