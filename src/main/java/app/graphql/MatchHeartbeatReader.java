/*
 * Reads the heartbeat object of the mutation data by passing the response reader to the data
 * mapper's match heartbeat field mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class MatchHeartbeatReader implements s.d_2 {
    public final VallaRiaHeartbeatMutation.Data.DataMapper mapper;

    public MatchHeartbeatReader(VallaRiaHeartbeatMutation.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public VallaRiaHeartbeatMutation.MatchHeartbeat a(s responseReader) {
        return mapper.matchHeartbeatFieldMapper.a(responseReader);
    }
}
