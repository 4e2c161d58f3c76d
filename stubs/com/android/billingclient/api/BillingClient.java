package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import server.ApiServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Billing Library 3.0.x BillingClient (no Play Store here). It connects
 * and answers the details of the products the app asks for from its own catalogue
 * (stubs/com/android/billingclient/api/skus.json), as the store would. It takes no money: a
 * purchase flow ends with BILLING_UNAVAILABLE and the account holds no purchases, unless a test's
 * own call to {@link #setPurchased} has put one there.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases the account holds, by purchase token; only {@link #setPurchased} adds one. */
    private static final Map<String, Purchase> held = new LinkedHashMap<>();
    private static JSONObject catalogue;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    /**
     * For tests only: the account now holds a paid purchase of this product (not yet acknowledged
     * when acknowledged is false), as after a payment on a device. Returns it, so that the test can
     * tell the server stand-in to accept its purchase data.
     */
    public static synchronized Purchase setPurchased(String sku, boolean acknowledged) {
        String token = "token-" + sku + "-" + (held.size() + 1) + "-" + System.nanoTime();
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + Math.abs(token.hashCode()))
                    .put("packageName", "sg.olaa.chat")
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("purchaseToken", token)
                    .put("acknowledged", acknowledged);
            Purchase purchase = new Purchase(json.toString(), "signature-" + token);
            held.put(token, purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Purchase heldPurchase(String sku) {
        for (Purchase p : held.values()) {
            if (p.getSku().equals(sku)) {
                return p;
            }
        }
        return null;
    }

    /** The store's catalogue: product id to its details, read once. */
    private static synchronized JSONObject catalogue() {
        if (catalogue == null) {
            try {
                catalogue = new JSONObject(ApiServer.stubFile("com/android/billingclient/api/skus.json"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("billing catalogue unreadable", e);
            }
        }
        return catalogue;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, ""), null);
        }
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>(held.values()));
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject item = catalogue().optJSONObject(sku);
                if (item != null && item.optString("type", SkuType.INAPP).equals(params.getSkuType())) {
                    found.add(new SkuDetails(new JSONObject(item.toString()).put("productId", sku).toString()));
                }
            }
        } catch (JSONException e) {
            responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.ERROR, e.getMessage()), null);
            return;
        }
        responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found);
    }

    /** Ends unpaid, unless a test has set this product as purchased: then the store reports it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = heldPurchase(params.getSkuDetails().getSku());
        BillingResult result = purchase != null
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "no store on this host");
        if (listener != null) {
            List<Purchase> purchases = null;
            if (purchase != null) {
                purchases = new ArrayList<>();
                purchases.add(purchase);
            }
            listener.onPurchasesUpdated(result, purchases);
        }
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase consumed;
        synchronized (BillingClient.class) {
            consumed = held.remove(params.getPurchaseToken());
        }
        int code = consumed != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        responseListener.onConsumeResponse(BillingResult.of(code, ""), params.getPurchaseToken());
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
