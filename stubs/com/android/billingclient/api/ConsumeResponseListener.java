package com.android.billingclient.api;

/** Stand-in for Google Play Billing Library 3.0.x ConsumeResponseListener. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
