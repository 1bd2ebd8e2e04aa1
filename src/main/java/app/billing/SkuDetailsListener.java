/*
 * Handles the result of a SKU details query. On an OK response code it starts a background
 * coroutine for each returned details entry, and each coroutine pairs that entry with the full
 * array of requested SKUs. A non-OK code is only logged. Nothing is returned to the caller,
 * because all further work happens inside the launched coroutines.
 */
package app.billing;

import android.util.Log;

import app.billing2.Sku;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import text.StringUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final Sku[] skus;

    public SkuDetailsListener(Sku[] skus) {
        super();
        this.skus = skus;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Sku[] requestedSkus = skus;
        Intrinsics.checkNotNullParameter(requestedSkus, "$skus");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A null list is treated as empty, so an OK result with no details launches nothing
            // and does not throw.
            if (skuDetailsList == null) {
                skuDetailsList = Collections.emptyList();
            }

            if (!skuDetailsList.isEmpty() && skuDetailsList != null) {
                Iterator<SkuDetails> iterator = skuDetailsList.iterator();

                // one coroutine per returned SKU detail, each on its own job and the IO dispatcher
                while (iterator.hasNext()) {
                    SkuDetails details = iterator.next();
                    // Each coroutine gets a fresh Job with no parent. That means the coroutines
                    // are not tied to one another or to any caller and are not cancelled together.
                    // Each one receives a single details entry plus the same requestedSkus array.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> QuerySkuDetailsCoroutineKt.querySkuDetailsCoroutine(details, requestedSkus, continuation));
                }
            }
        } else {
            Log.w("billing", StringUtils.newBuilder("query sku detail. ").append(billingResult.getDebugMessage()).toString());
        }
    }
}
