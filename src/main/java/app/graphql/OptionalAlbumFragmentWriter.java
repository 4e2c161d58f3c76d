/*
 * Writes the Moment held by a PublishMomentFragments through a new MomentMarshaller2 when it is
 * present; a null moment writes nothing and leaves the writer untouched.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalAlbumFragmentWriter implements r {

    public final PublishMomentMutation.PublishMomentFragments holder;

    public OptionalAlbumFragmentWriter(PublishMomentMutation.PublishMomentFragments holder) {
        this.holder = holder;
    }

    @Override
    public void a(t writer) {
        Moment fr = holder.moment;
        if (fr != null) {
            new MomentMarshaller2(fr).a(writer);
        }
    }
}
