/*
 * Starts the purchase for the model set list once product details arrive. The billing flow is
 * launched only when the lookup succeeded and returned at least one entry.
 */
package app.ixtevio.callbacks;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.List;

public final class ModelSetPurchaseFlowListener implements SkuDetailsResponseListener {
	public final ModelSetListActivity activity;

	public ModelSetPurchaseFlowListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSkuDetailsResponse(BillingResult priceLookupStatus, List skuDetails) {
		// 0 is the OK response code
		if (priceLookupStatus.getResponseCode() == 0 && !skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.getSku();
				// Only an entry whose SKU equals activity.productId is used; any other products in
				// the same response are skipped.
				if (activity.productId.equals(sku)) {
					BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
					flowParamsBuilder.setSkuDetails(details);
					BillingFlowParams flowParams = flowParamsBuilder.build();
					// Opens the billing purchase screen for that product, with the list activity
					// as its host.
					activity.billingClient.launchBillingFlow(activity, flowParams);
				}
			}
		}
	}
}
