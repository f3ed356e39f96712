/*
 * Fills in the model set list's price when product details arrive. For the entry whose SKU equals
 * the activity's productId, it stores the formatted price on the activity and shows it in the
 * price text view.
 */
package app.ixtevio.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.List;

public final class ModelSetSkuDetailsListener implements SkuDetailsResponseListener {
	public final ModelSetListActivity activity;

	public ModelSetSkuDetailsListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSkuDetailsResponse(BillingResult priceLookupStatus, List skuDetails) {
		// Only the list's emptiness is tested, so the response code plays no part here.
		if (!skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.getSku();
				if (activity.productId.equals(sku)) {
					activity.price = details.getPrice();
					activity.priceTextView.setText(details.getPrice());
				}
			}
		}
	}
}
