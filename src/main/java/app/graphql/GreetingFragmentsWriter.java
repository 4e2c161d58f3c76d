/*
 * Writes a greeting fragment through a PostWriter, but only when the fragments hold a greeting;
 * when greeting is null, a(t) writes nothing.
 */
package app.graphql;

import app.bridge.PostWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingFragmentsWriter implements r {
    public final GreetingsByUserIdsQuery.GreetingsByUserId.Fragments fragments;

    public GreetingFragmentsWriter(GreetingsByUserIdsQuery.GreetingsByUserId.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t t) {
        if (this.fragments.greeting != null) {
            new PostWriter(this.fragments.greeting).a(t);
        }
    }
}
