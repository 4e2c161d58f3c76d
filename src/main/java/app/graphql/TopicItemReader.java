package app.graphql;

import e.b.a.a.s;

public class TopicItemReader implements s.d_2 {
    public final TopicPublishTopicDetailsReader listReader;

    public TopicItemReader(TopicPublishTopicDetailsReader listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(s reader) {
        // Each list item is one TopicDetail, read by the data mapper's topicDetailsMapper.
        return listReader.dataMapper.topicDetailsMapper.a(reader);
    }
}
