/*
 * Handles a dialog button on the model set list screen. It always cancels the dialog, and when
 * finishOnClose was set at construction it first finishes the activity.
 */
package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.ModelSetListActivity;

public final class ModelSetExitListener implements DialogInterface.OnClickListener {
    public final ModelSetListActivity activity;
    public final boolean finishOnClose;

    public final void onClick(DialogInterface dialog, int which) {
        if (this.finishOnClose) {
            this.activity.finish();
        }
        dialog.cancel();
    }

    public ModelSetExitListener(ModelSetListActivity activity, boolean finishOnClose) {
        super();
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }
}
