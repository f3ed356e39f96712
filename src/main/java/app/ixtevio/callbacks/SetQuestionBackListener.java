package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.SetQuestionActivity;

/**
 * Back button tap. It goes through onBackPressed so it matches the system back key.
 */
public final class SetQuestionBackListener implements View.OnClickListener {
    public final SetQuestionActivity activity;

    public SetQuestionBackListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the submitted flag and set id to the set list before finishing: the back action.
     */
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
