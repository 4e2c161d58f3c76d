/*
 * Builds a TopicNodeFragments for a topic node by reading a MomentTopic through the mapper's
 * topicMapper, passing it through DisplayUtils.checkNotNull and wrapping it. The typename argument
 * is not consulted, so every node is read as a MomentTopic.
 */
package app.graphql;

import app.bridge.MomentTopic;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class TopicReader implements s.a_2 {
    public final FeedQuery.TopicNode.TopicNodeMapper mapper;

    public TopicReader(FeedQuery.TopicNode.TopicNodeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String typename, s reader) {
        MomentTopic momentTopic = mapper.fragmentsMapper.topicMapper.a(reader);
        DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
        return new FeedQuery.TopicNode.TopicNodeFragments(momentTopic);
    }
}
