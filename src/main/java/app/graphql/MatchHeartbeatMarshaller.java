/*
 * Writes a match heartbeat to the response: the type name under the first field, then the match
 * status's value string under the second.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class MatchHeartbeatMarshaller implements r {
    public final VallaRiaHeartbeatMutation.MatchHeartbeat data;

    public MatchHeartbeatMarshaller(VallaRiaHeartbeatMutation.MatchHeartbeat data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(VallaRiaHeartbeatMutation.MatchHeartbeat.FIELDS[0], data.typename);
        // The status value is read without a null branch, so matchStatus must be set before
        // marshalling.
        _writer.b(VallaRiaHeartbeatMutation.MatchHeartbeat.FIELDS[1], data.matchStatus.value);
    }
}
