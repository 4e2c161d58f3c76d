/*
 * Writes the topic-node fragments of FeedQuery by delegating to app.bridge.TopicMarshaller for
 * momentTopic. When momentTopic is null, nothing is written.
 */
package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class TopicMarshaller2 implements r {
    public final FeedQuery.TopicNode.TopicNodeFragments fragments;

    public TopicMarshaller2(FeedQuery.TopicNode.TopicNodeFragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t writer) {
        if (fragments.momentTopic != null) {
            new TopicMarshaller(fragments.momentTopic).a(writer);
        }
    }
}
