/*
 * Closes the terms of use screen when its view is clicked, by finishing the activity it holds.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.TermsOfUseActivity;

public final class TermsOfUseCloseListener implements View.OnClickListener {
	public final TermsOfUseActivity activity;

	public TermsOfUseCloseListener(TermsOfUseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
