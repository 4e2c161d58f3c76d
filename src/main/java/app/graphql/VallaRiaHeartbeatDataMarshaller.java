/*
 * Writes the heartbeat mutation data as its single field, filled by the match heartbeat's own
 * marshaller. matchHeartbeat is read without a null branch, so it must be set.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class VallaRiaHeartbeatDataMarshaller implements r {
    public final VallaRiaHeartbeatMutation.Data data;

    public VallaRiaHeartbeatDataMarshaller(VallaRiaHeartbeatMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.a(VallaRiaHeartbeatMutation.Data.FIELDS[0], data.matchHeartbeat.marshaller());
    }
}
