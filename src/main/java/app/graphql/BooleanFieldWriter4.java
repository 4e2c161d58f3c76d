/*
 * Writes a mutation result: a(...) takes the first descriptor in ReplySayHiMutation.Data.FIELDS
 * and the data's replyGreeting, and passes both to the writer cast to b_2.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanFieldWriter4 implements r {
    public final ReplySayHiMutation.Data data;

    public BooleanFieldWriter4(ReplySayHiMutation.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        p field = ReplySayHiMutation.Data.FIELDS[0];
        Boolean replyGreeting = data.replyGreeting;
        ((e.b.a.e.f.b_2)writer).b(field, replyGreeting);
    }
}
