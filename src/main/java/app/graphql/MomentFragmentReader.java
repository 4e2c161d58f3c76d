/*
 * Adapts a FeedQuery moment mapper to s.a_2: a(fieldName, reader) forwards to the delegate's
 * fragmentsMapper with the two arguments swapped in order.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentFragmentReader implements s.a_2 {

    public final FeedQuery.AsMoment.AsMomentMapper delegate;

    public MomentFragmentReader(FeedQuery.AsMoment.AsMomentMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(String fieldName, s reader) {
        return delegate.fragmentsMapper.a(reader, fieldName);
    }
}
