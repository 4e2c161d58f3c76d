package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the AppsFlyer 4.x attribution SDK's conversion callback (the served 6.x SDK has
 * other callbacks). See AppsFlyerLib.
 */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> data);

    void onInstallConversionFailure(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
