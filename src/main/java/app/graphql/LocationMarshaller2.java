/*
 * Writes the GetVisitorListQuery variables after, lat and lng to the writer, in that order. after
 * is cast to String, and lat and lng to Double. For example, with only lat set, only lat is
 * written.
 */
package app.graphql;

import java.io.IOException;

public class LocationMarshaller2 implements e.b.a.a.g_2 {

    public final GetVisitorListQuery.Variables variables;

    public LocationMarshaller2(GetVisitorListQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        // Optional inputs are only written when they were explicitly set
        e.b.a.a.f_2 after = this.variables.after;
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
    }
}
