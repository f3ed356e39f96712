/*
 * Click listener that passes the fixed Instagram page URL to MainActivity.openUrl on any tap; the
 * clicked view is not used.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.MainActivity;

public final class InstagramClickListener implements View.OnClickListener {
    public static final String PAGE_URL = "https://www.instagram.com/";
    public final MainActivity activity;

    public InstagramClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl(PAGE_URL);
    }
}
