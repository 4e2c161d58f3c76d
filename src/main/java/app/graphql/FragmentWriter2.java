/*
 * Writes a TopicListQuery2 node's fragments: when momentTopic is present it is written through a
 * new TopicMarshaller; otherwise nothing is written.
 */
package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentWriter2 implements r {
    public final TopicListQuery2.Node.Fragments fragments;
    public FragmentWriter2(TopicListQuery2.Node.Fragments fragments) {
        this.fragments = fragments;
    }
    @Override
    public void a(t writer) {
        if (fragments.momentTopic != null) {
            new TopicMarshaller(fragments.momentTopic).a(writer);
        }
    }
}
