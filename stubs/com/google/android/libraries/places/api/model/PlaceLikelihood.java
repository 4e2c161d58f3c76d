package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's PlaceLikelihood (not served): a place the device may be at (the likelihood given is not kept).
 */
public final class PlaceLikelihood {
    private final Place place;

    public PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
