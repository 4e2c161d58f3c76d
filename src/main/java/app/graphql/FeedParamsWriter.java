/*
 * Writes a flash chat node: its type name goes into the first field, then the node's fragments
 * write their own fields through the same argument.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class FeedParamsWriter implements r {

    public final GetFlashChatsQuery.Node params;

    public FeedParamsWriter(GetFlashChatsQuery.Node params) {
        this.params = params;
    }

    @Override
    public void a(final t marshaller) {
        ((e.b.a.e.f.b_2) marshaller).b(GetFlashChatsQuery.Node.fields[0], params.typename);
        GetFlashChatsQuery.Node.fragments(params).marshaller().a(marshaller);
    }
}
