/*
 * Forwards the user of a UserFragments to a new MomentSummaryMarshaller; when the user is null,
 * nothing is written.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingWriter implements r {
    public final Moment.User2.UserFragments fragments;

    public GreetingWriter(Moment.User2.UserFragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t t) {
        final MomentUser momentUser = fragments.user;
        if (momentUser != null) {
            new MomentSummaryMarshaller(momentUser).a(t);
        }
    }
}
