/*
 * Click listener that finishes the held SetReview activity on any tap, whatever view was clicked.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetReview;

public final class SetReviewCloseListener implements View.OnClickListener {
    public final SetReview activity;

    public SetReviewCloseListener(SetReview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
