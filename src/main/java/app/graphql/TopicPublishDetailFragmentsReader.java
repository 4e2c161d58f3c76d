/*
 * Builds a TopicPublishListQuery.TopicDetail.TopicDetailFragments from a reader: a(...) ignores
 * conditionalType, reads a MomentTopic through the momentTopicMapper of the stored
 * TopicDetailMapper, which sits in the field named variables, and wraps it.
 */
package app.graphql;

import app.bridge.MomentTopic;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class TopicPublishDetailFragmentsReader implements s.a_2 {
    public final TopicPublishListQuery.TopicDetail.TopicDetailMapper variables;

    public TopicPublishDetailFragmentsReader(TopicPublishListQuery.TopicDetail.TopicDetailMapper variables) {
        this.variables = variables;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        MomentTopic momentTopic = variables.topicDetailFragmentsMapper.momentTopicMapper.a(reader);
        DisplayUtils.a(momentTopic, "momentTopic == null");
        return new TopicPublishListQuery.TopicDetail.TopicDetailFragments(momentTopic);
    }
}
