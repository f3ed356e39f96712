/*
 * Opens the buy-now action sheet when its view is clicked, passing it the price already held by
 * the model set list activity.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.ActionSheet.BuyNowActionSheetFragment;
import com.talsalin.ixtevio.ModelSetListActivity;

public final class BuyNowClickListener implements View.OnClickListener {
	public final ModelSetListActivity activity;

	public BuyNowClickListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		BuyNowActionSheetFragment fragment = new BuyNowActionSheetFragment();
		// The sheet gets the activity's current price and reports back to the activity, which is
		// set as its listener.
		fragment.price = activity.price;
		fragment.listener = activity;
		// getTag() is still null on a fragment that has not been shown, so the sheet is added
		// without a tag.
		fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
	}
}
