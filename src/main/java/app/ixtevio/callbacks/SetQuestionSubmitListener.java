/*
 * Click listener that hands any tap to SetQuestionActivity.submitAnswers; the clicked view is
 * ignored and all submit logic stays in the activity.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetQuestionActivity;

public final class SetQuestionSubmitListener implements View.OnClickListener {
    public final SetQuestionActivity activity;

    public SetQuestionSubmitListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitAnswers();
    }
}
