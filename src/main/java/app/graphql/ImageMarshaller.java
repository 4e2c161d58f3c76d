/*
 * Writes the user fragment of a profile user field by handing the writer to a MomentMarshaller
 * built around olaaUser.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class ImageMarshaller implements r {
    public final GetUserProfileQuery.UserField.Fragments userFragments;

    public ImageMarshaller(GetUserProfileQuery.UserField.Fragments userFragments) {
        this.userFragments = userFragments;
    }

    @Override
    public void a(t writer) {
        OlaaUser userFragment = this.userFragments.olaaUser;
        // With no olaaUser the method returns without touching the writer, so nothing is written,
        // not even a null.
        if (userFragment != null) {
            new MomentMarshaller(userFragment).a(writer);
        }
    }
}
