/*
 * Writes the fragments of a liked user by handing the writer to a MomentSummaryMarshaller over
 * momentUser. When momentUser is null, nothing is written.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class MomentNodeMarshaller implements r {
    public final Moment.LatestLikedUser.LatestLikedUserFragments data;

    public MomentNodeMarshaller(Moment.LatestLikedUser.LatestLikedUserFragments data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        MomentUser user = data.momentUser;
        if (user != null) {
            new MomentSummaryMarshaller(user).a(writer);
        }
    }
}
