/*
 * Reads a post-list node's moment variant through asMomentFieldMapper; the field name passed in is
 * not used.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectValueReader implements s.a_2 {
    public final PostListQuery.Node.Mapper reader;

    public ObjectValueReader(PostListQuery.Node.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(String fieldName, s responseReader) {
        return reader.asMomentFieldMapper.a(responseReader);
    }
}
