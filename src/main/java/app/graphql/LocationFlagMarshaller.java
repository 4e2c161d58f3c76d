/*
 * Writes a StartMatchMutation.Match as two fields in Match.FIELDS order: typename at index 0, then
 * the started Boolean at index 1.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class LocationFlagMarshaller implements r {
    public final StartMatchMutation.Match locationFlag;

    public LocationFlagMarshaller(StartMatchMutation.Match match) {
        this.locationFlag = match;
    }

    @Override
    public void a(t writer) {
        p typenameField = StartMatchMutation.Match.FIELDS[0];
        String typename = this.locationFlag.typename;
        // The writer must be an e.b.a.e.f.b_2, or this cast throws ClassCastException.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p startedField = StartMatchMutation.Match.FIELDS[1];
        Boolean started = this.locationFlag.started;
        responseWriter.b(startedField, started);
    }
}
