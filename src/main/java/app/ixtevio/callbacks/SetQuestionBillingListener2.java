package app.ixtevio.callbacks;

import com.android.billingclient.api.SkuDetails;
import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.ArrayList;
import java.util.List;

public final class SetQuestionBillingListener2 implements h.a.a.a.l_2 {
    public final SetQuestionActivity activity;

    @Override
    public void a(h.a.a.a.g_2 billingResult, List skuDetailsList) {
        // Process the result.
        int purchaseError = billingResult.a;
        // 0 is the success code checked here; an error or an empty list launches nothing.
        if (purchaseError == 0 && !skuDetailsList.isEmpty()) {

            for (Object skuDetailsO : skuDetailsList) {
                SkuDetails skuDetails = (SkuDetails) skuDetailsO;
                String sku = skuDetails.b();
                // Only the product matching skuName starts the purchase flow.
                if (this.activity.skuName.equals(sku)) {

                    // Launch the purchase flow for the matching product
                    h.a.a.a.f_2.a billingFlowParamsBuilder = new h.a.a.a.f_2.a();
                    ArrayList<SkuDetails> skuDetailsForFlow = new ArrayList<>();
                    // The flow is built from a one-element list containing the matched product.
                    skuDetailsForFlow.add(skuDetails);
                    billingFlowParamsBuilder.a = skuDetailsForFlow;
                    h.a.a.a.f_2 billingFlowParams = billingFlowParamsBuilder.a();
                    this.activity.billingClient.d(this.activity, billingFlowParams);
                }
            }
        }
    }

    public SetQuestionBillingListener2(SetQuestionActivity activity) {
        super();
        this.activity = activity;
    }
}
