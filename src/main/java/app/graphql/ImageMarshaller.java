package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.UserFragment;
import e.b.a.a.r;
import e.b.a.a.t;

public class ImageMarshaller implements r {
    public final UserProfileQuery.UserField.UserFragments userFragments;

    public ImageMarshaller(UserProfileQuery.UserField.UserFragments userFragments2) {
        this.userFragments = userFragments2;
    }

    @Override
    public void a(t writer) {
        UserFragment userFragment = this.userFragments.userFragment;
        // Without a userFragment nothing is written, and the writer is left untouched.
        if (userFragment != null) {
            new MomentMarshaller(userFragment).a(writer);
        }
    }
}
