/*
 * Serializes a LikeListByTypeQuery's variables in a fixed order: after, lat, lng, then likeType.
 * Each optional wrapper is tested on its b flag, and its a value is cast to String or Double as it
 * is written.
 */
package app.graphql;

import java.io.IOException;

/**
 * Writes LikeListByTypeQuery variables: after, lat and lng only when defined, likeType always.
 */
public class FeedLikeListVariablesMarshaller implements e.b.a.a.g_2 {
    public final LikeListByTypeQuery.Variables variables;

    public FeedLikeListVariablesMarshaller(LikeListByTypeQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        e.b.a.a.f_2 after = this.variables.after;
        // When the b flag is false the writer is not called at all, so the key is left out instead
        // of being written as null.
        if (after.b) {
            writer.a("after", (String) after.a);
        }
        e.b.a.a.f_2 lat = this.variables.lat;
        if (lat.b) {
            writer.a("lat", (Double) lat.a);
        }
        e.b.a.a.f_2 lng = this.variables.lng;
        if (lng.b) {
            writer.a("lng", (Double) lng.a);
        }
        // likeType is sent as its code field, not as the object itself.
        writer.a("likeType", this.variables.likeType.code);
    }
}
