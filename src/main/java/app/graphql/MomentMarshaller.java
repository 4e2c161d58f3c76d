/*
 * Writes a GetListByTopicQuery.PostList in the order of fields[0] to fields[2]: the typename, then
 * pageInfo through its marshaller, then the edges.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class MomentMarshaller implements r {
    public final GetListByTopicQuery.PostList postList;

    public MomentMarshaller(GetListByTopicQuery.PostList postList) {
        this.postList = postList;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(GetListByTopicQuery.PostList.fields[0], postList.typename);
        responseWriter.a(GetListByTopicQuery.PostList.fields[1], postList.pageInfo.marshaller());
        // The edges go through a GreetingListMarshaller bound to this object, so it can reach
        // postList.
        responseWriter.a(GetListByTopicQuery.PostList.fields[2], postList.edges, new GreetingListMarshaller(this));
    }
}
