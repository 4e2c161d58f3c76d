/*
 * Reads one nested object by handing the reader to the userFieldMapper of the SayHiQuery data
 * mapper it was built with.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedFieldAdapter implements s.d_2 {
    public final SayHiQuery.Data.DataMapper mapper;

    public NestedFieldAdapter(SayHiQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.userFieldMapper.a(reader);
    }
}
