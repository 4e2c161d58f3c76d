/*
 * Reader callback for feed material that forwards the reader to the material mapper's userMapper
 * and returns its result.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedReaderDelegate implements s.d_2 {
    public final FeedQuery.Material.MaterialMapper delegate;

    public NestedReaderDelegate(FeedQuery.Material.MaterialMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(s reader) {
        return delegate.userMapper.a(reader);
    }
}
