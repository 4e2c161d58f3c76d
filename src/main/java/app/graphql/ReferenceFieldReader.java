/*
 * Reads one object for the topic list by delegating to the TopicListMapper's pageInfoMapper and
 * returning it untyped.
 */
package app.graphql;

import e.b.a.a.s;

public class ReferenceFieldReader implements s.d_2 {
    public final TopicListQuery2.TopicList.TopicListMapper mapper;

    public ReferenceFieldReader(TopicListQuery2.TopicList.TopicListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.pageInfoMapper.a(reader);
    }
}
