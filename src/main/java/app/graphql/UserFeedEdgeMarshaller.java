/*
 * Writes a user feed edge in the order of FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS: typename,
 * address, relation code, greeted flag, distance and the nested node. The two optional objects,
 * relation and node, are written as null when absent instead of being dereferenced; distance is
 * boxed into a Double before it is written.
 */
package app.graphql;

import app.data.model.RelationState;
import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserFeedEdgeMarshaller implements r {
        public final FeedQuery.AsUserFeedEdge edge;

        public UserFeedEdgeMarshaller(FeedQuery.AsUserFeedEdge edge) {
            this.edge = edge;
        }

        @Override
        public void a(t writer) {
            p typeField = FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[0];
            String type = edge.typename;
            ((e.b.a.e.f.b_2) writer).b(typeField, type);

            p addressField = FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[1];
            String address = edge.address;
            ((e.b.a.e.f.b_2) writer).b(addressField, address);

            p relationField = FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[2];
            // Only the relation's code goes to the writer, not the enum object itself.
            RelationState relation = edge.relation;
            ((e.b.a.e.f.b_2) writer).b(relationField,
                    relation != null ? relation.code : null);

            ((e.b.a.e.f.b_2) writer).b(FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[3], edge.greeted);

            ((e.b.a.e.f.b_2) writer).a(FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[4], Double.valueOf(edge.distance));

            // A null node reaches the writer as a null marshaller, so the field is still passed
            // rather than skipped.
            p nodeField = FeedQuery.AsUserFeedEdge.RESPONSE_FIELDS[5];
            FeedQuery.FeedNode node = edge.node;
            ((e.b.a.e.f.b_2) writer).a(nodeField,
                    node != null ? node.marshaller() : null);
        }
    }
