/*
 * Reader callback for topic list edges: forwards the reader to the edge mapper's nodeMapper and
 * returns its result.
 */
package app.graphql;

import e.b.a.a.s;

public class ResponseReaderDelegate implements s.d_2 {
    public final TopicListQuery2.Edge.EdgeMapper delegate;

    public ResponseReaderDelegate(TopicListQuery2.Edge.EdgeMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(s reader) {
        return delegate.nodeMapper.a(reader);
    }
}
