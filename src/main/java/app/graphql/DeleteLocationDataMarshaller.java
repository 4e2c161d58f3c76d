/*
 * Writes the single deleteLocation value of a DeleteLocationMutation.Data through the response
 * writer, paired with Data.FIELDS[0]; a null Boolean is passed on as it is.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class DeleteLocationDataMarshaller implements r {
    public final DeleteLocationMutation.Data data;

    public DeleteLocationDataMarshaller(DeleteLocationMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p deleteLocationField = DeleteLocationMutation.Data.FIELDS[0];
        Boolean deleteLocation = this.data.deleteLocation;
        ((e.b.a.e.f.b_2) writer).b(deleteLocationField, deleteLocation);
    }
}
