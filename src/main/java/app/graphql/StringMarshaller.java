/*
 * Writes only the typename of a UsersWhoLikedPostQuery.AsGeneralEdge, under its first FIELDS
 * entry. No other property of the edge is written here.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringMarshaller implements r {
    public final UsersWhoLikedPostQuery.AsGeneralEdge asGeneralEdge;

    public StringMarshaller(UsersWhoLikedPostQuery.AsGeneralEdge asGeneralEdge) {
        this.asGeneralEdge = asGeneralEdge;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(UsersWhoLikedPostQuery.AsGeneralEdge.FIELDS[0], this.asGeneralEdge.typename);
    }
}
