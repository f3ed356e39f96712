package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetReview;

/**
 * This only sets the flag. The player itself is started by whoever dispatches this click.
 */
public final class SetReviewPlaybackListener implements View.OnClickListener {
    public final SetReview activity;

    public SetReviewPlaybackListener(SetReview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The user started the audio, so it plays on again after a pause of the screen.
        activity.playOnResume = true;
    }
}
