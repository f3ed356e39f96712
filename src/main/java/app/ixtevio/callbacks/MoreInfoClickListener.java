/*
 * Click listener that opens MoreInfoActivity with an explicit Intent, using the held MainActivity
 * as both context and launcher; the clicked view is not used.
 */
package app.ixtevio.callbacks;

import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.MoreInfoActivity;

public final class MoreInfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MoreInfoActivity.class));
    }
}
