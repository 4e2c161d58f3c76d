package com.android.billingclient.api;

/** Stand-in for Google Play Billing Library 3.0.x BillingClientStateListener. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
