/*
 * Writes the feed response root as its single feed field, using the feed's own marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FeedDataMarshaller implements r {
    public final FeedQuery.Data data;

    public FeedDataMarshaller(FeedQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p feedField = FeedQuery.Data.RESPONSE_FIELDS[0];
        // data.feed must be non-null, because it is dereferenced to get the nested marshaller.
        r feed = data.feed.marshaller();
        ((e.b.a.e.f.b_2) writer).a(feedField, feed);
    }
}
