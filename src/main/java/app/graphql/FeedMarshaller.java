/*
 * Writes a PostListQuery.PostList in RESPONSE_FIELDS order: typename, then pageInfo through the
 * marshaller it returns, then the edges list, whose items UserListFieldWriter writes one by one.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FeedMarshaller implements r {
    public final PostListQuery.PostList feed;

    public FeedMarshaller(PostListQuery.PostList postList) {
        this.feed = postList;
    }

    @Override
    public void a(t writer) {
        p typenameField = PostListQuery.PostList.RESPONSE_FIELDS[0];
        String typename = this.feed.typename;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p pageInfoField = PostListQuery.PostList.RESPONSE_FIELDS[1];
        // pageInfo must be non-null because marshaller() is called on it here.
        r marshaller = this.feed.pageInfo.marshaller();
        responseWriter.a(pageInfoField, marshaller);
        responseWriter.a(PostListQuery.PostList.RESPONSE_FIELDS[2], this.feed.edges, new UserListFieldWriter(this));
    }
}
