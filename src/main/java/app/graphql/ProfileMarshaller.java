/*
 * Writes the fragments of GetUserQuery.User2 by delegating to app.bridge.MomentMarshaller for
 * olaaUser. When olaaUser is null, nothing is written.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileMarshaller implements r {
    public final GetUserQuery.User2.Fragments fragments;

    public ProfileMarshaller(GetUserQuery.User2.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        if (fragments.olaaUser != null) {
            new MomentMarshaller(fragments.olaaUser).a(writer);
        }
    }
}
