/*
 * Writes a TopicFragments by running a new TopicMarshaller over its topic; when that topic is
 * null, nothing is written to the writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class MomentWriter implements r{
    public final Moment.Topic.TopicFragments payload;

    public MomentWriter(Moment.Topic.TopicFragments payload) {
        this.payload = payload;
    }

    @Override
    public void a(t writer) {
        final MomentTopic momentTopic = payload.topic;
        if (momentTopic != null) {
            new TopicMarshaller(momentTopic).a (writer);
        }
    }
}
