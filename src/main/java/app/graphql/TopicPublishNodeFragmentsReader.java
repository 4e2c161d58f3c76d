/*
 * Reads a MomentTopic with the node mapper's nodeFragmentsMapper.momentTopicMapper, ignoring
 * typename. It passes the result to checkNotNull and wraps it in a
 * TopicPublishListQuery.Node.NodeFragments.
 */
package app.graphql;

import app.bridge.MomentTopic;
import c.AppContext;
import e.b.a.a.s;

public class TopicPublishNodeFragmentsReader implements s.a_2 {

    public final TopicPublishListQuery.Node.NodeMapper source;

    public TopicPublishNodeFragmentsReader(TopicPublishListQuery.Node.NodeMapper source) {
        this.source = source;
    }

    @Override
    public Object a(String typename, s s) {
        MomentTopic momentTopic = source.nodeFragmentsMapper.momentTopicMapper.a(s);
        AppContext.DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
        return new TopicPublishListQuery.Node.NodeFragments(momentTopic);
    }
}
