/*
 * Adapts TopicDetailQuery.Data.Mapper to a reader callback by delegating each read to its
 * topicDetailFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicDetailReader implements s.d_2 {
    public final TopicDetailQuery.Data.Mapper reader;

    public TopicDetailReader(TopicDetailQuery.Data.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return reader.topicDetailFieldMapper.a(responseReader);
    }
}
