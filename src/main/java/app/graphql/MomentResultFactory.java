/*
 * Builds a feed detail's moment fragments: the moment mapper, reached through the detail mapper's
 * fragments creator, reads a Moment, which is passed to c.A.N.a and then wrapped in a Fragments
 * object.
 */
package app.graphql;

import app.bridge.Moment;
import e.b.a.a.s;

public class MomentResultFactory implements s.a_2<FeedDetailsQuery.MomentDetail.Fragments> {

    public final FeedDetailsQuery.MomentDetail.MomentDetailMapper bridge;

    public MomentResultFactory(FeedDetailsQuery.MomentDetail.MomentDetailMapper bridge) {
        this.bridge = bridge;
    }

    @Override
    public FeedDetailsQuery.MomentDetail.Fragments a(final String customName, final s reader) {
        final Moment moment = bridge.fragmentsCreator.momentMapper.a(reader);
        c.A.N.a(moment, "olaaMoment == null");
        return new FeedDetailsQuery.MomentDetail.Fragments(moment);
    }
}
