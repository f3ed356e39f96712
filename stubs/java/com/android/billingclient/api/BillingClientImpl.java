// Stand-in for Play Billing 3.0's BillingClientImpl: a billing client on a device where nothing was bought.
// Setup finishes OK; it owns no purchases and knows no SKU details, so a launched flow ends USER_CANCELED;
// acknowledge and consume answer OK. Callbacks arrive on the main looper. Only a test's own call to
// addSkuDetails / addPurchase gives it SKU details or an owned purchase; no app code calls them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClientImpl extends BillingClient {
    private static final List<SkuDetails> skuDetails = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test entry: the store offers these SKU details. */
    public static void addSkuDetails(SkuDetails details) {
        skuDetails.add(details);
    }

    /** Test entry: the user owns this purchase; a flow launched for its SKU ends with it. */
    public static void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** Test entry: back to a store with nothing offered and nothing owned. */
    public static void reset() {
        skuDetails.clear();
        purchases.clear();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(purchases));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            if (params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(params.getSkuDetails().getSku())) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
        mainHandler.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), token));
    }
}
