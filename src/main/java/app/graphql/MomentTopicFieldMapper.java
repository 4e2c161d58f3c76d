package app.graphql;

import app.bridge.MomentTopic;
import c.AppContext;
import e.b.a.a.s;

public class MomentTopicFieldMapper implements s.a_2 {

    public final TopicPublishListQuery.Node.NodeMapper source;

    public MomentTopicFieldMapper(TopicPublishListQuery.Node.NodeMapper source) {
        this.source = source;
    }

    @Override
    public Object a(String typename, s s) {
        // The typename argument is ignored. The mapped topic is checked for null before it is
        // wrapped in NodeFragments.
        MomentTopic momentTopic = source.fragmentsMapper.momentTopic.a(s);
        AppContext.DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
        return new TopicPublishListQuery.Node.NodeFragments(momentTopic);
    }
}
