/*
 * Writes only the typename of a FeedQuery.AsFeedNode, under the first entry of RESPONSE_FIELDS; no
 * other field of the node is written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class SingleStringFieldWriter implements r {
    public final FeedQuery.AsFeedNode asFeedNode;

    public SingleStringFieldWriter(FeedQuery.AsFeedNode asFeedNode) {
        this.asFeedNode = asFeedNode;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(FeedQuery.AsFeedNode.RESPONSE_FIELDS[0], this.asFeedNode.typename);
    }
}
