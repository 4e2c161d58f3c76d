/*
 * Writes the moment carried by a FeedQuery moment fragment set by wrapping it in a new
 * MomentMarshaller2 and delegating to it, and writes nothing when the moment is null.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentMarshaller2;
import e.b.a.a.r;
import e.b.a.a.t;

public class MessageListenerAdapter implements r {
    public final FeedQuery.AsMoment.AsMomentFragments listener;

    public MessageListenerAdapter(FeedQuery.AsMoment.AsMomentFragments listener) {
        this.listener = listener;
    }

    @Override
    public void a(t writer) {
        Moment moment = this.listener.olaaMoment;
        if (moment != null) {
            MomentMarshaller2 momentMarshaller = new MomentMarshaller2(moment);
            momentMarshaller.a(writer);
        }
    }
}
