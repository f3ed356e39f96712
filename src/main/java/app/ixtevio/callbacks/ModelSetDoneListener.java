/*
 * Returns the purchase state and the category id to the screen that started the model set list. It
 * sends them as the extras purchased and modelPackageId with RESULT_OK, then finishes.
 */
package app.ixtevio.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.ixtevio.ModelSetListActivity;

public final class ModelSetDoneListener implements View.OnClickListener {
    public final ModelSetListActivity activity;

    public final void onClick(View it) {
        Intent intent = new Intent();
        intent.putExtra("purchased", this.activity.purchased);
        intent.putExtra("modelPackageId", this.activity.categoryId);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    public ModelSetDoneListener(ModelSetListActivity activity) {
        this.activity = activity;
    }
}
