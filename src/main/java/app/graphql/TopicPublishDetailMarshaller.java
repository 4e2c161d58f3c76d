package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicPublishDetailMarshaller implements r {
    public final TopicPublishListQuery.TopicDetail data;

    public TopicPublishDetailMarshaller(TopicPublishListQuery.TopicDetail data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(TopicPublishListQuery.TopicDetail.FIELDS[0], data.typename);

        // The fragment marshaller writes onto the same writer after typename, so typename always
        // comes first.
        TopicPublishListQuery.TopicDetail.fragmentsOf(data).marshaller().a(writer);
    }
}
