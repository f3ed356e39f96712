/*
 * Closes the web view screen when its view is clicked, by finishing the activity given at
 * construction.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.WebViewActivity;

public final class WebViewCloseListener implements View.OnClickListener {
	public final WebViewActivity activity;

	public WebViewCloseListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
