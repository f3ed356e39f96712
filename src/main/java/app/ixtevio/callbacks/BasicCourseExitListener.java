/*
 * Handles a dialog button on the basic course screen. It always cancels the dialog, and when
 * finishOnClose was set at construction it first finishes the activity.
 */
package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.BasicCourseActivity;

public final class BasicCourseExitListener implements DialogInterface.OnClickListener {
    public final BasicCourseActivity activity;
    public final boolean finishOnClose;

    public final void onClick(DialogInterface dialog, int which) {
        if (this.finishOnClose) {
            this.activity.finish();
        }
        dialog.cancel();
    }

    public BasicCourseExitListener(BasicCourseActivity activity, boolean finishOnClose) {
        super();
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }
}
