/*
 * Reads a visitor edge's nested node by delegating to the nodeFieldMapper of the Edge.Mapper
 * passed in.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedValueReader implements s.d_2 {

    public final GetVisitorListQuery.Edge.Mapper reader;

    public NestedValueReader(GetVisitorListQuery.Edge.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return reader.nodeFieldMapper.a(responseReader);
    }
}
