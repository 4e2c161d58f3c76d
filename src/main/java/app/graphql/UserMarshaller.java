/*
 * Writes a topic-list moment's fragment by handing the writer to a MomentMarshaller2 built around
 * fragments.moment.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserMarshaller implements r {
    public final GetListByTopicQuery.AsMoment.Fragments fragments;

    public UserMarshaller(GetListByTopicQuery.AsMoment.Fragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        Moment moment = this.fragments.moment;
        // With no moment the method returns without touching the writer.
        if (moment != null) {
            new MomentMarshaller2(moment).a(writer);
        }
    }
}
