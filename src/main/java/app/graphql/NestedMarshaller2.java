/*
 * Writes a TopicDetailQuery.TopicDetail: its typename goes under FIELDS[0] first, then its
 * fragments' marshaller writes to the same writer, so the fragment fields follow the typename.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NestedMarshaller2 implements r {
    public final TopicDetailQuery.TopicDetail topicDetail;

    public NestedMarshaller2(TopicDetailQuery.TopicDetail topicDetail) {
        this.topicDetail = topicDetail;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(TopicDetailQuery.TopicDetail.FIELDS[0], this.topicDetail.typename);
        TopicDetailQuery.TopicDetail.getFragments(this.topicDetail).marshaller().a(writer);
    }
}
