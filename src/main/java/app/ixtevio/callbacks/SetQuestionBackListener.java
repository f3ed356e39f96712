package app.ixtevio.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.SetQuestionActivity;

public final class SetQuestionBackListener implements View.OnClickListener {
    public final SetQuestionActivity activity;

    public SetQuestionBackListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the submitted flag and set id to the set list before finishing, as back does.
     */
    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra("submitted", activity.submitted);
        result.putExtra("setId", activity.setId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
