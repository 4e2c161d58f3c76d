/*
 * Writes the typename of a FeedQuery.AsFeedNode1 under its first response field,
 * RESPONSE_FIELDS[0], through the writer's b call; nothing else from the object is written.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class IdVariableMarshaller implements r {
    public final FeedQuery.AsFeedNode1 variables;

    public IdVariableMarshaller(FeedQuery.AsFeedNode1 variables) {
        this.variables = variables;
    }

    @Override
    public void a(t writer) {
        p field = FeedQuery.AsFeedNode1.RESPONSE_FIELDS[0];
        final String typename = variables.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
    }
}
