/*
 * Hands feed material to the writer in RESPONSE_FIELDS order: typename, distance, then the user's
 * own marshaller.
 */
package app.graphql;

import app.graphql.FeedQuery.Material;
import e.b.a.a.r;
import e.b.a.a.t;

public class StatsMarshaller implements r {
    public final Material material;

    public StatsMarshaller(Material material) {
        this.material = material;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(Material.RESPONSE_FIELDS[0], this.material.typename);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.a(Material.RESPONSE_FIELDS[1], this.material.distance);
        // user is used with no null check, so material without a user throws NullPointerException
        // here.
        responseWriter.a(Material.RESPONSE_FIELDS[2], this.material.user.marshaller());
    }
}
