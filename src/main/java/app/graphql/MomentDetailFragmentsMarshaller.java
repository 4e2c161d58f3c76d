/*
 * Writes a moment detail's fragment data by running MomentMarshaller2 on the contained moment,
 * directly against the caller's writer.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentDetailFragmentsMarshaller implements r {
    public final FeedDetailsQuery.MomentDetail.Fragments fragments;

    public MomentDetailFragmentsMarshaller(FeedDetailsQuery.MomentDetail.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        Moment momentF = fragments.olaaMoment;
        // With no moment, nothing is written at all.
        if (momentF != null) {
            new MomentMarshaller2(momentF).a(writer);
        }
    }
}
