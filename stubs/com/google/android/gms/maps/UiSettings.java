package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's UiSettings (play-services-maps, not served), under the member name the app calls:
 * a(enabled) turns the my-location button on or off; nothing is drawn.
 */
public final class UiSettings {

    public void a(boolean enabled) {
    }
}
