/*
 * Writes the GetListByTopicQuery variables after, lat and lng in that order, each only when set.
 * after is cast to String and the coordinates to Double. It then writes topicId with CustomType.ID
 * in every case, so topicId is sent even when all three optional values are absent.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class PagedLocationMarshaller implements e.b.a.a.g_2 {
    public final GetListByTopicQuery.Variables variables;

    public PagedLocationMarshaller(GetListByTopicQuery.Variables variables) {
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
        writer.a("topicId", CustomType.ID, this.variables.topicId);
    }
}
