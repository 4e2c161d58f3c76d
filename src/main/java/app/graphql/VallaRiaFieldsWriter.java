/*
 * Writes a TopicPublishListQuery.Node: its typename under FIELDS[0] first, then it passes the same
 * writer to the node's fragments marshaller, so the fragment fields follow.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class VallaRiaFieldsWriter implements r {
    public final TopicPublishListQuery.Node node;

    public VallaRiaFieldsWriter(TopicPublishListQuery.Node node) {
        this.node = node;
    }

    @Override
    public void a(t writer) {
        p field = TopicPublishListQuery.Node.FIELDS[0];
        String typename = this.node.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        TopicPublishListQuery.Node.fragmentsOf(this.node).marshaller().a(writer);
    }
}
