/*
 * Writes a UsersWhoLikedPostQuery general node, but only its typename at FIELDS[0]; no other field
 * of the node is written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class IdMarshaller implements r {
    final UsersWhoLikedPostQuery.AsGeneralNode asGeneralNode;

    public IdMarshaller(UsersWhoLikedPostQuery.AsGeneralNode asGeneralNode) {
        this.asGeneralNode = asGeneralNode;
    }

    public void a(t t) {
        ((e.b.a.e.f.b_2) t).b(UsersWhoLikedPostQuery.AsGeneralNode.FIELDS[0], this.asGeneralNode.typename);
    }
}
