/*
 * Field adapter that returns what topicListMapper on the owning TopicListQuery2 data mapper builds
 * from the reader.
 */
package app.graphql;

import e.b.a.a.s;

public class StatusFieldAdapter implements s.d_2 {
    public final TopicListQuery2.Data.DataMapper dataMapper;

    public StatusFieldAdapter(TopicListQuery2.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s reader) {
        return this.dataMapper.topicListMapper.a(reader);
    }
}
