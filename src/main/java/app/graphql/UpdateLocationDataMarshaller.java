/*
 * Writes an UpdateLocationData as its single updateLocation value, paired with the descriptor at
 * index 0 of RESPONSE_FIELDS. A null value is passed through unchanged.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class UpdateLocationDataMarshaller implements r {
    public final UpdateLocationMutation.UpdateLocationData data;

    public UpdateLocationDataMarshaller(UpdateLocationMutation.UpdateLocationData data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(UpdateLocationMutation.UpdateLocationData.RESPONSE_FIELDS[0], data.updateLocation);
    }
}
