/*
 * Writes the liked-post user fragment by handing a non-null momentUser to a new
 * MomentSummaryMarshaller; when momentUser is null nothing is written at all.
 */
package app.graphql;

import app.bridge.MomentSummaryMarshaller;
import app.bridge.MomentUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFieldWriter implements r {

    public final UsersWhoLikedPostQuery.AsUser.Fragments value;

    public OptionalFieldWriter(UsersWhoLikedPostQuery.AsUser.Fragments value) {
        this.value = value;
    }

    @Override
    public void a(t output) {
        final MomentUser $momentUser = value.momentUser;
        if($momentUser != null) {
            new MomentSummaryMarshaller($momentUser).a(output);
        }
    }
}
