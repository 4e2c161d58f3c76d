/*
 * Writes a topic detail's fragments by passing momentTopic to app.bridge.TopicMarshaller, not the
 * same-named class in this package.
 */
package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class MomentTopicMarshaller implements r {
    final TopicDetailQuery.TopicDetail.Fragments fragments;

    public MomentTopicMarshaller(TopicDetailQuery.TopicDetail.Fragments fragments) {
        this.fragments = fragments;
    }

    public void a(t t) {
        // With a null momentTopic, nothing at all is written to t.
        if (this.fragments.momentTopic != null) {
            new TopicMarshaller(this.fragments.momentTopic).a(t);
        }
    }
}
