/*
 * Receives product details from the Google Play billing client and starts the purchase flow for
 * the product whose id equals the activity's skuName. A non-zero response code or an empty list
 * starts nothing.
 */
package app.ixtevio.callbacks;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.List;

public final class SetQuestionBillingListener2 implements SkuDetailsResponseListener {
    public final SetQuestionActivity activity;

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Process the result.
        int purchaseError = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK result.
        if (purchaseError == 0 && !skuDetailsList.isEmpty()) {

            // Every entry is checked, so if several entries match skuName, a flow is launched for
            // each one.
            for (Object skuDetailsO : skuDetailsList) {
                SkuDetails skuDetails = (SkuDetails) skuDetailsO;
                String sku = skuDetails.getSku();
                // skuName must not be null, because equals is called on it.
                if (this.activity.skuName.equals(sku)) {

                    // Launch the purchase flow for the matching product
                    BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                    // The flow is built from the matched product alone.
                    billingFlowParamsBuilder.setSkuDetails(skuDetails);
                    BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
                    this.activity.billingClient.launchBillingFlow(this.activity, billingFlowParams);
                }
            }
        }
    }

    public SetQuestionBillingListener2(SetQuestionActivity activity) {
        super();
        this.activity = activity;
    }
}
