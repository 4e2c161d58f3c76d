/*
 * Reads one topic by delegating to source.factory.topicMapper, passing the responseReader through
 * unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicCardItemReader implements s.d_2 {
    public final ListItemReaderFactory source;

    public TopicCardItemReader(ListItemReaderFactory source) {
        this.source = source;
    }

    @Override
    public Object a(s responseReader) {
        return source.factory.topicMapper.a(responseReader);
    }
}
