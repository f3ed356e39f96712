package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetReview;

/**
 * This only clears the flag. Pausing the player itself is left to the caller.
 */
public final class SetReviewCompletionListener implements View.OnClickListener {
    public final SetReview activity;

    public SetReviewCompletionListener(SetReview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Paused by the user or finished: stays stopped when the screen comes back.
        activity.playOnResume = false;
    }
}
