package app.graphql;

import app.bridge.MomentTopic;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class MomentTopicMapper implements s.a_2 {
    public final TopicPublishListQuery.TopicDetail.TopicDetailMapper variables;

    public MomentTopicMapper(TopicPublishListQuery.TopicDetail.TopicDetailMapper variables) {
        this.variables = variables;
    }

    /**
     * conditionalType is ignored, so every matching type is read through the MomentTopic mapper.
     */
    @Override
    public Object a(String conditionalType, s reader) {
        MomentTopic momentTopic = variables.fragmentsMapper.momentTopicFieldMapper.a(reader);
        // A missing MomentTopic is checked here, before being wrapped in TopicDetailFragments.
        DisplayUtils.a((Object) momentTopic, (Object) "momentTopic == null");
        return new TopicPublishListQuery.TopicDetail.TopicDetailFragments(momentTopic);
    }
}
