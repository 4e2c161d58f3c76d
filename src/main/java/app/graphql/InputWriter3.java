/*
 * Writes a PublishMomentMutation result by giving the writer the first data field and the
 * publishMoment object's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class InputWriter3 implements r {
    public final PublishMomentMutation.Data profile;
    public InputWriter3(PublishMomentMutation.Data profile) {
        this.profile = profile;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(PublishMomentMutation.Data.FIELDS[0], profile.publishMoment.marshaller());
    }
}
