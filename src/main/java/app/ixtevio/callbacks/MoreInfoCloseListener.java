/*
 * Finishes the more-info activity when the clicked view is tapped, which closes that screen.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.MoreInfoActivity;

public final class MoreInfoCloseListener implements View.OnClickListener {
    public final MoreInfoActivity activity;

    public final void onClick(View it) {
        this.activity.finish();
    }

    public MoreInfoCloseListener(MoreInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
