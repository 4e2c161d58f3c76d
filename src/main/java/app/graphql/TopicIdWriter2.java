/*
 * Writes only the typename of a PostListQuery.AsGeneralNode, under RESPONSE_FIELDS[0]. Unlike
 * TopicFieldsWriter, it writes no fragments or other fields of the node.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class TopicIdWriter2 implements r {
    public final PostListQuery.AsGeneralNode asGeneralNode;

    public TopicIdWriter2(PostListQuery.AsGeneralNode asGeneralNode) {
        this.asGeneralNode = asGeneralNode;
    }

    @Override
    public void a(t writer) {
        p field = PostListQuery.AsGeneralNode.RESPONSE_FIELDS[0];
        String typename = this.asGeneralNode.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
    }
}
