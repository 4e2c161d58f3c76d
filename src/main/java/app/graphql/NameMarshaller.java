/*
 * Writes a GetListByTopicQuery feed edge, but only its typename at fields[0]; no other field is
 * written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NameMarshaller implements r {
    final GetListByTopicQuery.AsFeedEdge asFeedEdge;

    public NameMarshaller(GetListByTopicQuery.AsFeedEdge asFeedEdge) {
        this.asFeedEdge = asFeedEdge;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(GetListByTopicQuery.AsFeedEdge.fields[0], this.asFeedEdge.typename);
    }
}
