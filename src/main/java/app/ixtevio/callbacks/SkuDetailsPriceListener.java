/*
 * Fills in the price for the activity reached through the given BillingSetupListener. For the
 * details entry whose SKU equals that activity's productId, it stores the formatted price and
 * shows it in the price text view.
 */
package app.ixtevio.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsPriceListener implements SkuDetailsResponseListener {
	public final BillingSetupListener host;

	public SkuDetailsPriceListener(BillingSetupListener host) {
		this.host = host;
	}

	@Override
	public void onSkuDetailsResponse(BillingResult priceLookupStatus, List skuDetails) {
		// Only the list's emptiness is tested; the response code is not consulted.
		if (!skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.getSku();
				if (host.activity.productId.equals(sku)) {
					host.activity.price = details.getPrice();
					host.activity.priceTextView.setText(details.getPrice());
				}
			}
		}
	}
}
