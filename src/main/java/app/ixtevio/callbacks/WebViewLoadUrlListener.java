/*
 * On click, loads the URL fixed at construction into the web view activity's WebView, replacing
 * the page it shows.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.WebViewActivity;

public final class WebViewLoadUrlListener implements View.OnClickListener {
	public final WebViewActivity webViewActivity;
	public final String url;

	public WebViewLoadUrlListener(WebViewActivity webViewActivity, String url) {
		this.webViewActivity = webViewActivity;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		webViewActivity.webView.loadUrl(url);
	}
}
