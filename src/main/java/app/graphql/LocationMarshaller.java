/*
 * Writes GetUserDistanceQuery variables in the order uidList, lat, lng. The list is filled by
 * UidListWriter, which reads uidList back through this object's variables field.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class LocationMarshaller implements g_2 {
    final GetUserDistanceQuery.Variables variables;

    public LocationMarshaller(GetUserDistanceQuery.Variables variables) {
        this.variables = variables;
    }

    public void a(h_2 writer) throws IOException {
        writer.a("uidList", new UidListWriter(this));
        writer.a("lat", Double.valueOf(this.variables.lat));
        writer.a("lng", Double.valueOf(this.variables.lng));
    }
}
