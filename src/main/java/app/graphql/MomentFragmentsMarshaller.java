/*
 * Writes a topic-list moment's fragments by handing the moment to MomentMarshaller2.
 */
package app.graphql;

import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentFragmentsMarshaller implements r {
    public final GetListByTopicQuery.AsMoment.Fragments fragments;

    public MomentFragmentsMarshaller(GetListByTopicQuery.AsMoment.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        // With no moment nothing is written.
        if (fragments.moment != null) {
            // The moment's fields go into the same writer, so they join the enclosing object.
            new MomentMarshaller2(fragments.moment).a(writer);
        }
    }
}
