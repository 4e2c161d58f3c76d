/*
 * Writes FeedDetailsQuery variables by name: latitude and longitude come first, each only when
 * set, then feedId and uid as ID custom-type values.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class LocationParamsWriter implements g_2 {

    public final FeedDetailsQuery.Variables request;

    public LocationParamsWriter(final FeedDetailsQuery.Variables request) {
        this.request = request;
    }

    @Override
    public void a(final h_2 locationParamsWriter) throws IOException {
        // Coordinates are optional and only written when they were set.
        if (request.lat.b) {
            locationParamsWriter.a("lat", request.lat.a);
        }
        if (request.lng.b) {
            locationParamsWriter.a("lng", request.lng.a);
        }

        // feedId and uid are written on every call, unlike the coordinates, so both must be
        // present in the request.
        locationParamsWriter.a("feedId", CustomType.ID, request.feedId);
        locationParamsWriter.a("uid", CustomType.ID, request.uid);
    }
}
