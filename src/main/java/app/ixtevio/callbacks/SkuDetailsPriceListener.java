package app.ixtevio.callbacks;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsPriceListener implements h.a.a.a.l_2 {
	public final ModelSetHost host;

	public SkuDetailsPriceListener(ModelSetHost host) {
		this.host = host;
	}

	@Override
	public void a(h.a.a.a.g_2 priceLookupStatus, List skuDetails) {
		// The status is not checked; an empty result leaves the previous price in place.
		if (!skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.b();
				// Only the product currently shown updates the stored price and its label.
				if (host.activity.skuName.equals(sku)) {
					host.activity.price = details.a();
					host.activity.priceTextView.setText(details.a());
				}
			}
		}
	}
}
