/*
 * Writes a card feed edge to the response: the type name, the cursor, and then the node through
 * its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class VallaRiaCardFeedEdgeMarshaller implements r {
    public final FeedQuery.AsVallaRiaCardFeedEdge data;

    public VallaRiaCardFeedEdgeMarshaller(FeedQuery.AsVallaRiaCardFeedEdge data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 _writer = (e.b.a.e.f.b_2) writer;
        _writer.b(FeedQuery.AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[0], data.typename);
        _writer.b(FeedQuery.AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[1], data.cursor);
        // When node is null, a null marshaller is passed, so the third field is still written.
        _writer.a(FeedQuery.AsVallaRiaCardFeedEdge.RESPONSE_FIELDS[2], data.node != null ? data.node.marshaller() : null);
    }
}
