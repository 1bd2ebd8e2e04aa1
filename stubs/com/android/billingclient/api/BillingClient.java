// Stand-in for Play Billing 3.x (not served; the 4.0.0 served has another API): a store that answers unpaid. It connects at once,
// describes each requested plan with a plain price, holds no purchases (only a test may hand it
// one, through holdPurchase) and ends every buy with USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final Map<String, List<Purchase>> heldPurchases = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store reports the purchase among those of its type. */
    public static void holdPurchase(String skuType, Purchase purchase) {
        synchronized (heldPurchases) {
            heldPurchases.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
        }
    }

    /**
     * Ignores the context, and build checks nothing, while Play Billing's builder throws when no
     * listener is set.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return ready; }

    /**
     * Always reports OK on the main looper and never disconnects, unlike Play Billing, which binds
     * to the Play Store.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(ok());
        });
    }

    public BillingResult isFeatureSupported(String feature) { return ok(); }

    /**
     * Makes up a price for each SKU in list order (1.99, 3.98, ...) instead of asking Play.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        List<String> skus = params.getSkusList();
        for (int i = 0; i < skus.size(); i++) {
            long micros = 1_990_000L * (i + 1);
            try {
                details.add(new SkuDetails(new JSONObject().put("productId", skus.get(i)).put("type", params.getSkuType())
                        .put("price", String.format(Locale.US, "US$%.2f", micros / 1e6)).put("price_amount_micros", micros)
                        .put("title", skus.get(i)).put("description", skus.get(i)).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(ok(), details));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (heldPurchases) {
            return new Purchase.PurchasesResult(ok(), new ArrayList<>(heldPurchases.getOrDefault(skuType, new ArrayList<>())));
        }
    }

    /**
     * Shows no purchase screen and always answers USER_CANCELED, while Play Billing returns OK
     * once its flow launches.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult canceled = new BillingResult(BillingResponseCode.USER_CANCELED, "the purchase was not paid");
        handler.post(() -> listener.onPurchasesUpdated(canceled, null));
        return canceled;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        handler.post(() -> responseListener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() { return this; }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() { return new BillingClient(listener); }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }
}
