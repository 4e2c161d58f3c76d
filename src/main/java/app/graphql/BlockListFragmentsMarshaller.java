/*
 * Writes a block-list node's fragments by passing its user profile to a MomentMarshaller, which
 * writes the profile's fields into the same writer.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class BlockListFragmentsMarshaller implements r {
    public final BlockListQuery.Node.Fragments fragments;

    public BlockListFragmentsMarshaller(BlockListQuery.Node.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        OlaaUser userFragment = this.fragments.userProfile;
        // Without a userFragment nothing is written, and the writer is left untouched.
        if (userFragment != null) {
            new MomentMarshaller(userFragment).a(writer);
        }
    }
}
