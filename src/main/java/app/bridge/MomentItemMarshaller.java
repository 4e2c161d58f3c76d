/*
 * Writes a Moment.LatestLikedUser: first its typename at FIELDS index 0, then its fragments
 * through the fragments' own marshaller on the same writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class MomentItemMarshaller implements r {
    public final Moment.LatestLikedUser data;

    public MomentItemMarshaller(Moment.LatestLikedUser data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        writer.b(Moment.LatestLikedUser.FIELDS[0], data.typename);
        Moment.LatestLikedUser.fragments(data).marshaller().a(writer);
    }
}
