/*
 * Reads StartMatchMutation's match object by passing the reader to the matchFieldMapper of the
 * DataMapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class LocationReaderAdapter implements s.d_2 {
    public final StartMatchMutation.Data.DataMapper dataMapper;

    public LocationReaderAdapter(StartMatchMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s reader) {
        return this.dataMapper.matchFieldMapper.a(reader);
    }
}
