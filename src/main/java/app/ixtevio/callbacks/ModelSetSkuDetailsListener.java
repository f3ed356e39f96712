package app.ixtevio.callbacks;

import com.android.billingclient.api.SkuDetails;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.List;

public final class ModelSetSkuDetailsListener implements h.a.a.a.l_2 {
	public final ModelSetListActivity activity;

	public ModelSetSkuDetailsListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(h.a.a.a.g_2 priceLookupStatus, List skuDetails) {
		// Any status is accepted; only a product matching the selected one updates the price.
		if (!skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.b();
				if (activity.skuName.equals(sku)) {
					// Keeps the price so the buy sheet can show it later.
					activity.price = details.a();
					activity.priceTextView.setText(details.a());
				}
			}
		}
	}
}
