/*
 * Click listener for the buy-now action sheet that dismisses the sheet and then calls the fragment
 * listener's onBuyNowClicked.
 */
package app.ui.buynow;

import android.view.View;

import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;

public final class BuyNowClickListener implements View.OnClickListener {
    public final BuyNowActionSheetFragment fragment;

    public BuyNowClickListener(BuyNowActionSheetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the listener is told.
        this.fragment.dismiss();
        this.fragment.listener.onBuyNowClicked();
    }
}
