/*
 * Writes a FeedQuery.NodeUser: the typename goes under RESPONSE_FIELDS[0], then the fragments'
 * marshaller writes into the same writer, so fragment fields sit beside the typename.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileNodeMarshaller implements r {
    public final FeedQuery.NodeUser nodeUser;

    public ProfileNodeMarshaller(FeedQuery.NodeUser nodeUser) {
        this.nodeUser = nodeUser;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(FeedQuery.NodeUser.RESPONSE_FIELDS[0], nodeUser.typename);
        FeedQuery.NodeUser.getFragments(nodeUser).marshaller().a(writer);
    }
}
