/*
 * Forwards a click to the fragment listener's openTermsOfUse. Unlike BuyNowClickListener, it
 * leaves the action sheet open.
 */
package app.ui.buynow;

import android.view.View;

import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;

public final class TermsClickListener implements View.OnClickListener {
    public final BuyNowActionSheetFragment fragment;

    public TermsClickListener(BuyNowActionSheetFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.openTermsOfUse();
    }
}
