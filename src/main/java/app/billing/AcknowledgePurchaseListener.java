/*
 * Handles the billing library's reply to a purchase acknowledgement. An OK response code hands the
 * captured purchase to the repository for non-consumable entitlement, and any other code is only
 * logged with its debug message. The repository and purchase are fixed at construction, so one
 * instance serves one acknowledgement.
 */
package app.billing;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(BillingRepository repository, Purchase purchase) {
        super();
        this.repository = repository;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingRepository owner = repository;
        Purchase acknowledged = purchase;
        // A null captured repository, purchase or result throws here, before any entitlement is
        // granted.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(acknowledged, "$it");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            owner.disburseNonConsumableEntitlement(acknowledged);
        } else {
            Log.w("billing", StringUtils.newBuilder("acknowledge response: ").append(result.getDebugMessage()).toString());
        }
    }
}
