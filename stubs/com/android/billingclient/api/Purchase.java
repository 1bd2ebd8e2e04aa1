// Stand-in for Play Billing 3.x (not served; the 4.0.0 served has another API): a purchase read from its JSON, with its signature.
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOrderId() { return json.optString("orderId"); }

    public String getSku() { return json.optString("productId"); }

    /**
     * This stub reads only the JSON's purchaseToken, while Play Billing first looks for a token
     * key.
     */
    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    /**
     * This stub gives false when the JSON has no acknowledged key, while Play Billing defaults it
     * to true.
     */
    public boolean isAcknowledged() { return json.optBoolean("acknowledged"); }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    /** The JSON's purchaseState: 0 purchased, 4 pending, as the store writes it. */
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() { return billingResult.getResponseCode(); }

        public List<Purchase> getPurchasesList() { return purchases; }
    }
}
