/*
 * Reads one topic list element by handing the reader to the topicListMapper of the
 * TopicPublishListQuery data mapper it was built with.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicPublishTopicListReader implements s.d_2 {
    public final TopicPublishListQuery.Data.DataMapper mapper;

    public TopicPublishTopicListReader(TopicPublishListQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.topicListMapper.a(reader);
    }
}
