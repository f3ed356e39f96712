/*
 * Button listener for a dialog shown by SetQuestionActivity; a flag fixed at construction decides
 * whether the activity is finished before the dialog is cancelled.
 */
package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.SetQuestionActivity;

public final class SetQuestionCloseListener implements DialogInterface.OnClickListener {
    public final SetQuestionActivity activity;
    /**
     * Final, so a given instance behaves the same way on every click.
     */
    public final boolean finishOnClose;

    public SetQuestionCloseListener(SetQuestionActivity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    /**
     * Closes the error dialog; finishOnClose decides whether the question screen closes too.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishOnClose) {
            activity.finish();
        }
        dialog.cancel();
    }
}
