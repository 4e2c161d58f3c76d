package app.graphql;

import e.b.a.a.s;

public class TopicListNodeReader implements s.d_2 {
    public final TopicPublishEdgesReader listReader;

    public TopicListNodeReader(TopicPublishEdgesReader listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(s reader) {
        // Each list item is one Edge, read by the topic list mapper's edgeMapper.
        return listReader.reader.edgeMapper.a(reader);
    }
}
