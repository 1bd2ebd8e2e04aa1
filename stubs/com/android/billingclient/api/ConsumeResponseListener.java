// Stand-in for Play Billing 3.x (not served; the 4.0.0 served has another API): ConsumeResponseListener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
