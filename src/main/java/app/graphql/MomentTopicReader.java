/*
 * Builds TopicDetailQuery fragments by reading the moment topic through
 * fragmentsFieldMapper.momentTopicFieldMapper. The typename argument is ignored, and the result is
 * wrapped in a new Fragments object.
 */
package app.graphql;

import app.bridge.MomentTopic;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class MomentTopicReader implements s.a_2 {
    final TopicDetailQuery.TopicDetail.Mapper mapper;

    public MomentTopicReader(TopicDetailQuery.TopicDetail.Mapper mapper) {
        this.mapper = mapper;
    }

    public Object a(String typename, s reader) {
        MomentTopic momentTopic = this.mapper.fragmentsFieldMapper.momentTopicFieldMapper.a(reader);
        DisplayUtils.a(momentTopic, "momentTopic == null");
        return new TopicDetailQuery.TopicDetail.Fragments(momentTopic);
    }
}
