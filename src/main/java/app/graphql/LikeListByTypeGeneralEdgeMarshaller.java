package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes an edge of another type than MomentActionEdge: its __typename only.
 */
public class LikeListByTypeGeneralEdgeMarshaller implements r {
    public final LikeListByTypeQuery.AsGeneralEdge edge;

    public LikeListByTypeGeneralEdgeMarshaller(LikeListByTypeQuery.AsGeneralEdge edge) {
        this.edge = edge;
    }

    @Override
    public void a(t writer) {
        writer.b(LikeListByTypeQuery.AsGeneralEdge.FIELDS[0], edge.__typename);
    }
}
