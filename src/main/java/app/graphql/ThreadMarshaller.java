/*
 * Hands TopicListQuery2 data to the writer as its only field, topicList.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ThreadMarshaller implements r {
    public final TopicListQuery2.Data data;

    public ThreadMarshaller(TopicListQuery2.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        p field = TopicListQuery2.Data.FIELDS[0];
        TopicListQuery2.TopicList topicList = this.data.topicList;
        // A null topicList is written as an explicit null under FIELDS[0]; otherwise the topic
        // list's own marshaller supplies the value.
        responseWriter.a(field, topicList != null ? topicList.marshaller() : null);
    }
}
