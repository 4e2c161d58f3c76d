package com.android.billingclient.api;

import android.app.Activity;

/** Stand-in for Google Play Billing Library 3.0.x ProxyBillingActivity (the store's purchase screen). */
public class ProxyBillingActivity extends Activity {
}
