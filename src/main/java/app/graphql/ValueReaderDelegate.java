/*
 * Reader callback for moment feed edges that forwards the reader to the mapper's nodeFieldMapper
 * and returns its result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class ValueReaderDelegate implements s.d_2 {
    public final GetListByTopicQuery.AsMomentFeedEdge.Mapper delegate;

    public ValueReaderDelegate(GetListByTopicQuery.AsMomentFeedEdge.Mapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(s reader) {
        return delegate.nodeFieldMapper.a(reader);
    }

}
