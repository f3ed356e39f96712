// Stand-in for Google Play Billing 3.0 (com.android.billingclient:billing), which no registry serves:
// the BillingClient API with only the members the app calls. Its one implementation is BillingClientImpl.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

/**
 * An abstract billing client whose builder always yields a BillingClientImpl, with only two of the
 * library's response codes declared.
 */
public abstract class BillingClient {
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the library, build() never throws here for a missing listener or a skipped
         * enablePendingPurchases().
         */
        public BillingClient build() {
            return new BillingClientImpl(context, listener);
        }
    }
}
