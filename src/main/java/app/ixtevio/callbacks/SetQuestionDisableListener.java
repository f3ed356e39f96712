/*
 * Sets the question screen's audioPlaying flag to false on click. This listener does not itself
 * stop any audio.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetQuestionActivity;

public final class SetQuestionDisableListener implements View.OnClickListener {
    public final SetQuestionActivity activity;

    public final void onClick(View it) {
        this.activity.audioPlaying = false;
    }

    public SetQuestionDisableListener(SetQuestionActivity activity) {
        super();
        this.activity = activity;
    }
}
