/*
 * Sets the question screen's audioPlaying flag to true on click. This listener does not itself
 * start any audio.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetQuestionActivity;

public final class SetQuestionEnableListener implements View.OnClickListener {
    public final SetQuestionActivity activity;

    public final void onClick(View it) {
        this.activity.audioPlaying = true;
    }

    public SetQuestionEnableListener(SetQuestionActivity activity) {
        super();
        this.activity = activity;
    }
}
