/*
 * Reads a topic list's pageInfo by handing the reader to the shared TopicListMapper's
 * pageInfoMapper and returning its result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicPublishPageInfoReader implements s.d_2 {
    public final TopicPublishListQuery.TopicList.TopicListMapper mapper;

    public TopicPublishPageInfoReader(TopicPublishListQuery.TopicList.TopicListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.pageInfoMapper.a(reader);
    }
}
