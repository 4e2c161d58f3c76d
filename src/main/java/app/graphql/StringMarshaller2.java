/*
 * Writes the typename of a PostListQuery.AsGeneralEdge under RESPONSE_FIELDS[0] through the
 * writer's b call; no other field of the edge is written.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class StringMarshaller2 implements r {
    public final PostListQuery.AsGeneralEdge variables;

    public StringMarshaller2(PostListQuery.AsGeneralEdge variables) {
        this.variables = variables;
    }

    @Override
    public void a(t writer) {
        p field = PostListQuery.AsGeneralEdge.RESPONSE_FIELDS[0];
        final String typename = variables.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
    }
}
