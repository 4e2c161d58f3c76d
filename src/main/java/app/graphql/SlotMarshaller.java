/*
 * Writes a node's moment topic through a TopicMarshaller only when one is present; a null
 * momentTopic means a(t) writes nothing at all.
 */
package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class SlotMarshaller implements r {
    public final TopicPublishListQuery.Node.NodeFragments fragments;

    public SlotMarshaller(TopicPublishListQuery.Node.NodeFragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public void a(t t) {
        if (this.fragments.momentTopic != null) {
            new TopicMarshaller(this.fragments.momentTopic).a(t);
        }
    }
}
