/*
 * Closes the model category list screen when its view is clicked, by finishing the activity passed
 * in at construction.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.ModelCategoryListActivity;

public final class ModelCategoryCloseListener implements View.OnClickListener {
	public final ModelCategoryListActivity activity;

	public ModelCategoryCloseListener(ModelCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
