/*
 * Reacts to the billing connection result for ModelSetListActivity, reading and writing its
 * billingClient, purchases, purchased flag and layouts, and does so only when the code is OK.
 * In-app purchases are matched to productId by SKU; if the flag is still false afterwards, prices
 * are requested with SkuDetailsPriceListener wrapping this listener.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talsalin.ixtevio.ModelSetListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Once billing is connected, unlocks the sets if this package is owned (a pending purchase is
 * consumed), otherwise looks up its price.
 */
public class BillingSetupListener implements BillingClientStateListener {
	public final ModelSetListActivity activity;

	public BillingSetupListener(ModelSetListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBillingServiceDisconnected() {
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			Purchase.PurchasesResult purchasesResult = activity.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			// The assignment updates activity.purchases before the emptiness test, so an empty
			// list still replaces the old one; a null result leaves it untouched.
			if (purchasesResult != null && !(activity.purchases = purchasesResult.getPurchasesList()).isEmpty()) {
				Map<String, Purchase> purchaseMap = new HashMap<>();
				for (Purchase purchase : activity.purchases) {
					purchaseMap.put(purchase.getSku(), purchase);
				}
				Purchase purchase = purchaseMap.get(activity.productId);
				if (purchase != null) {
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						activity.timerSettingLayout.setVisibility(View.VISIBLE);
						activity.buyNowLayout.setVisibility(View.GONE);
						activity.purchased = true;
						activity.refreshAdapterItems();
					} else {
						activity.consumePurchase(purchase);
					}
				}
			}
			// This also runs when no purchase matched or one went to consumePurchase, since only
			// the PURCHASED branch sets the flag.
			if (!activity.purchased) {
				activity.billingClient.querySkuDetailsAsync(activity.productQuery, new SkuDetailsPriceListener(this));
			}
		}
	}
}
