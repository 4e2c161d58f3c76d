/*
 * Writes the unblocked value of UnblockUserMutation.Data under its first response field. The
 * writer is cast to e.b.a.e.f.b_2, so other writer types fail here.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class FlagMarshaller implements r {
    public final UnblockUserMutation.Data data;

    public FlagMarshaller(UnblockUserMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(UnblockUserMutation.Data.FIELDS[0], data.unblocked);
    }
}
