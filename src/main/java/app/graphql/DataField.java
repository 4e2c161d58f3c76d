/*
 * Reads an edge by forwarding the response reader to the edge field mapper reached through the
 * held ResponseMapper2.
 */
package app.graphql;

import e.b.a.a.s;

public class DataField implements s.d_2 {
    public final ResponseMapper2 source;

    public DataField(ResponseMapper2 source) {
        this.source = source;
    }

    @Override
    public Object a(s responseReader) {
        return source.mapper.edgeFieldMapper.a(responseReader);
    }
}
