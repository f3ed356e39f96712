/*
 * After the billing client connects, checks the in-app purchases for the question set's SKU. A
 * purchase in the purchased state marks the activity as purchased, and one in any other state is
 * handed to the activity's consumePurchase. The fetched purchase list is stored on the activity.
 */
package app.ixtevio.callbacks;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetQuestionBillingListener implements BillingClientStateListener {
	public final SetQuestionActivity activity;

	public SetQuestionBillingListener(SetQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBillingServiceDisconnected() {
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		// 0 is the OK response code
		if (billingResult.getResponseCode() == 0) {
			Purchase.PurchasesResult purchasesResult = activity.billingClient.queryPurchases("inapp");
			if (purchasesResult != null && !(activity.purchases = purchasesResult.getPurchasesList()).isEmpty()) {
				Map<String, Purchase> purchaseMap = new HashMap<>();
				List<String> skuList = new ArrayList<>();
				for (Purchase purchase : activity.purchases) {
					// Purchases are keyed by SKU, so if two share a SKU the later one is kept.
					purchaseMap.put(purchase.getSku(), purchase);
					skuList.add(purchase.getSku());
				}

				if (skuList.contains(activity.skuName)) {
					Purchase selectedQuestionSetPurchase = purchaseMap.get(activity.skuName);
					// 1 is the purchased state
					if (selectedQuestionSetPurchase.getPurchaseState() == 1) {
						activity.purchased = true;
					} else {
						// Any other state is passed to consumePurchase, and purchased is left
						// unchanged.
						activity.consumePurchase(selectedQuestionSetPurchase);
					}
				}
			}
		}
	}
}
