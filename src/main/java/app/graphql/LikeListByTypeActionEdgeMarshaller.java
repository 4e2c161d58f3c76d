/*
 * Writes one moment action edge as four values in FIELDS order: typename, distance, relation code
 * and the nested node. Each goes through the same b_2 cast of t, and the index of each FIELDS
 * entry must match the value written with it.
 */
package app.graphql;

import app.data.model.RelationState;
import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class LikeListByTypeActionEdgeMarshaller implements r {
    public final LikeListByTypeQuery.AsMomentActionEdge source;

    public LikeListByTypeActionEdgeMarshaller(LikeListByTypeQuery.AsMomentActionEdge edge) {
        this.source = edge;
    }

    @Override
    public void a(t t) {
        p typenameField = LikeListByTypeQuery.AsMomentActionEdge.FIELDS[0];
        String typename = this.source.__typename;
        b_2 writer = (b_2)t;
        writer.b(typenameField, typename);
        p distanceField = LikeListByTypeQuery.AsMomentActionEdge.FIELDS[1];
        Double dis = this.source.distance;
        writer.a(distanceField, dis);
        p relationField = LikeListByTypeQuery.AsMomentActionEdge.FIELDS[2];
        RelationState relationState = this.source.relation;
        // A null relation is written as null instead of a code, so relationState.code is read only
        // when a relation is present.
        String code = null;
        if (relationState != null) {
            code = relationState.code;
        }
        writer.b(relationField, code);
        p nodeField = LikeListByTypeQuery.AsMomentActionEdge.FIELDS[3];
        LikeListByTypeQuery.Node node = this.source.node;
        // A null node gives a null marshaller, and the node entry is still passed to writer.a with
        // that null.
        r marshaller2 = null;
        if (node != null) {
            marshaller2 = node.marshaller();
        }
        writer.a(nodeField, marshaller2);
    }
}
