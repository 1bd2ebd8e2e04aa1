package app.billing;

import android.util.Log;

import app.billing2.Sku;
import app.functional.ParameterChecks;
import app.util.ContextJob;
import app.util.IoDispatchers;
import app.util.JobFactory;
import collections.EmptyLists;
import context.Coroutines;
import scope.ScopeFactory;
import tasks.Launcher;
import text.StringUtils2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

/**
 * Handles a SKU details query for the requested skus, launching one coroutine for each returned
 * detail.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final Sku[] skus;

    public SkuDetailsListener(Sku[] skus) {
        super();
        this.skus = skus;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Sku[] requestedSkus = skus;
        ParameterChecks.checkParameter(requestedSkus, "$skus");
        ParameterChecks.checkParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A null list is treated as empty, so no coroutine is launched rather than throwing.
            if (skuDetailsList == null) {
                skuDetailsList = (EmptyLists.EMPTY);
            }

            if (!skuDetailsList.isEmpty() && skuDetailsList != null) {
                Iterator<SkuDetails> iterator = skuDetailsList.iterator();

                // one coroutine per returned SKU detail, each on its own job and the IO dispatcher
                while (iterator.hasNext()) {
                    SkuDetails details = iterator.next();
                    // Each coroutine gets a new job combined with the IO dispatcher, and receives
                    // the full requested skus alongside its one detail.
                    Launcher.launch(ScopeFactory.createScope(Coroutines.ContextFactories.ContextBuilder.combine((ContextJob) JobFactory.newJob(), IoDispatchers.io)), null, new QuerySkuDetailsCoroutine(requestedSkus, details, null), 3);
                }
            }
        } else {
            // Non-OK responses only log the debug message; no details are processed and no
            // coroutine starts.
            Log.w("billing", StringUtils2.newBuilder("query sku detail. ").append(billingResult.getDebugMessage()).toString());
        }
    }
}
