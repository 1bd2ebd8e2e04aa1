/*
 * Handles the billing library's reply to a consume request. An OK response code passes the
 * captured purchase to the repository for consumable entitlements, and any other code is only
 * logged with its debug message. One instance is bound to one purchase at construction.
 */
package app.billing;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;

    public ConsumeListener(BillingRepository repository, Purchase purchase) {
        super();
        this.repository = repository;
        this.purchase = purchase;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        BillingRepository owner = repository;
        Purchase consumed = purchase;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(consumed, "$it");
        Intrinsics.checkNotNullParameter(result, "result");
        // The returned purchase token is null-checked and then ignored, so what gets disbursed is
        // the captured purchase and not the token.
        Intrinsics.checkNotNullParameter(purchaseToken, "<anonymous parameter 1>");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            owner.disburseConsumableEntitlements(consumed);
        } else {
            Log.w("billing", StringUtils.newBuilder("consume response:").append(result.getDebugMessage()).toString());
        }
    }
}
