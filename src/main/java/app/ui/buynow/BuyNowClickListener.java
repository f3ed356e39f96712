package app.ui.buynow;

import android.view.View;

import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;

import h.f.a.c.g.d_2;

public final class BuyNowClickListener implements View.OnClickListener {
    public final BuyNowActionSheetFragment fragment;

    public BuyNowClickListener(BuyNowActionSheetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The cast is guarded, so other dialog types skip straight to dismissal.
        if (this.fragment.b0 instanceof d_2) {
            d_2 dg = (d_2)this.fragment.b0;
            if (dg.d == null) {
                // Initialises dg.d on first use so the following read does not hit null.
                dg.d();
            }
            boolean behaviorFlag = dg.d.v;
        }
        // Dismissal runs before the listener is notified, so the callback sees the sheet closing.
        this.fragment.V(false, false);
        this.fragment.listener.onBuyNowClicked();
    }
}
