/*
 * Writes the latestLikedUser list of a Moment in list order by passing each
 * Moment.LatestLikedUser's marshaller() to the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class MomentListWriter implements t.b_2 {
    // The owning marshaller is not used.
    public MomentListWriter(MomentMarshaller2 marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a LatestLikedUser throws
        // ClassCastException inside the loop.
        for (Moment.LatestLikedUser latestLikedUser : (List<Moment.LatestLikedUser>) items) {
            r momentItemMarshaller = latestLikedUser.marshaller();
            listItemsWriter.a(momentItemMarshaller);
        }
    }
}
