package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

/**
 * Stand-in for the Places SDK's entry point (com.google.android.libraries.places:places, not served). Google's
 * place service is not rebuilt and the app's own server knows no places: a client's current-place lookup
 * succeeds with no likely places. As with the SDK, createClient needs initialize first.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return request -> Tasks.forResult(FindCurrentPlaceResponse.newInstance(Collections.emptyList()));
    }
}
