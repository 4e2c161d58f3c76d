/*
 * Hands the user's fragments to a new FlashUserMarshaller on each call.
 */
package app.graphql;

import app.bridge.FlashUserMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes the FlashUser fragment's fields into the user's own writer.
 */
public class FlashUserQueryFragmentsMarshaller implements r {
    public final FlashUserQuery.UserData.Fragments fragments;

    public FlashUserQueryFragmentsMarshaller(FlashUserQuery.UserData.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        // Unlike the greeting and moment fragment writers, flashUser is passed on without a null
        // check.
        new FlashUserMarshaller(this.fragments.flashUser).a(writer);
    }
}
