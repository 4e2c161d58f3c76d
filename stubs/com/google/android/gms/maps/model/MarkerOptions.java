package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's MarkerOptions (play-services-maps, not served), under the member names the app
 * calls: b(title), a(position), a(snippet); each returns the options for chaining.
 */
public final class MarkerOptions {
    String title;
    LatLng position;
    String snippet;

    /** Sets the title. */
    public MarkerOptions b(String title) {
        this.title = title;
        return this;
    }

    /** Sets the position. */
    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the snippet (the info window's second line). */
    public MarkerOptions a(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}
