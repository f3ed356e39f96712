/*
 * Opens a link by handing its URL, in an ACTION_VIEW intent started from the main activity, to
 * whatever app handles it.
 */
package app.ixtevio.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.ixtevio.callbacks.listeners.LinkHandler;

import com.talsalin.ixtevio.MainActivity;

public final class UrlOpener implements LinkHandler {
	public final MainActivity activity;

	public UrlOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void openUrl(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
