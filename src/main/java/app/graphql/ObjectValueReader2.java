/*
 * Reads a post-list node's user variant through asUserFieldMapper of the given Node.Mapper,
 * without using the field name argument.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectValueReader2 implements s.a_2 {
    public final PostListQuery.Node.Mapper reader;

    public ObjectValueReader2(final PostListQuery.Node.Mapper paramb) {
        this.reader = paramb;
    }

    @Override
    public Object a(final String fieldName, final s responseReader) {
        return this.reader.asUserFieldMapper.a(responseReader);
    }
}
