package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PostListDataMarshaller implements r {
    public final PostListQuery.Data data;

    public PostListDataMarshaller(PostListQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        // A null postList is written as a null object.
        writer.a(PostListQuery.Data.RESPONSE_FIELDS[0], data.postList != null ? data.postList.marshaller() : null);
    }
}
