/*
 * Handles a dialog button on the model category list screen. It always cancels the dialog and,
 * when built with finishOnConfirm set to true, first finishes the activity.
 */
package app.ixtevio.callbacks;

import android.content.DialogInterface;

import com.talsalin.ixtevio.ModelCategoryListActivity;

public final class ModelCategoryDialogListener implements DialogInterface.OnClickListener {
	public final ModelCategoryListActivity activity;
	public final boolean finishOnConfirm;

	public ModelCategoryDialogListener(ModelCategoryListActivity activity, boolean finishOnConfirm) {
		this.activity = activity;
		this.finishOnConfirm = finishOnConfirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (finishOnConfirm) {
			activity.finish();
		}
		dialog.cancel();
	}
}
