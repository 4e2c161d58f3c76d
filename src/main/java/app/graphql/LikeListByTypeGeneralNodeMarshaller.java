package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a node of another type than Moment: its __typename only.
 */
public class LikeListByTypeGeneralNodeMarshaller implements r {
    public final LikeListByTypeQuery.AsGeneralNode node;

    public LikeListByTypeGeneralNodeMarshaller(LikeListByTypeQuery.AsGeneralNode node) {
        this.node = node;
    }

    @Override
    public void a(t writer) {
        writer.b(LikeListByTypeQuery.AsGeneralNode.FIELDS[0], node.__typename);
    }
}
