package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.UserFragment;
import e.b.a.a.r;
import e.b.a.a.t;

public class ActionMarshaller implements r {
    public final BlockListQuery.Node.Fragments fragments;

    public ActionMarshaller(BlockListQuery.Node.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        UserFragment userFragment = this.fragments.userFragment;
        // Without a userFragment nothing is written, and the writer is left untouched.
        if (userFragment != null) {
            new MomentMarshaller(userFragment).a(writer);
        }
    }
}
