package app.ixtevio.callbacks;

import com.android.billingclient.api.SkuDetails;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ModelSetPurchaseFlowListener implements h.a.a.a.l_2 {
	public final ModelSetListActivity activity;

	public ModelSetPurchaseFlowListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(h.a.a.a.g_2 priceLookupStatus, List skuDetails) {
		// 0 is the OK response code
		if (priceLookupStatus.a == 0 && !skuDetails.isEmpty()) {
			for (SkuDetails details : (List<SkuDetails>) skuDetails) {
				String sku = details.b();
				if (activity.skuName.equals(sku)) {
					// Builds flow parameters holding just the matched product, so one purchase
					// dialog opens per match.
					h.a.a.a.f_2.a flowParamsBuilder = new h.a.a.a.f_2.a();
					ArrayList<SkuDetails> selectedSkuDetails = new ArrayList<>();
					selectedSkuDetails.add(details);
					flowParamsBuilder.a = selectedSkuDetails;
					h.a.a.a.f_2 flowParams = flowParamsBuilder.a();
					// Launching needs the activity as the host of the billing screen.
					activity.billingClient.d(activity, flowParams);
				}
			}
		}
	}
}
