/*
 * Reads a MomentTopic through the node mapper's fragments mapper, passes it to checkNotNull and
 * wraps it in TopicListQuery2.Node.Fragments; the type name argument is ignored.
 */
package app.graphql;

import app.bridge.MomentTopic;
import e.b.a.a.s;

import static common.util.DisplayUtils.checkNotNull;

public class MomentTopicResolverAdapter implements s.a_2 {
    public final TopicListQuery2.Node.NodeMapper mapper;

    public MomentTopicResolverAdapter(TopicListQuery2.Node.NodeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String typename, s reader) {
        MomentTopic momentTopic = mapper.fragmentsMapper.momentTopicFieldMapper.a(reader);
        checkNotNull(momentTopic, "momentTopic == null");
        return new TopicListQuery2.Node.Fragments(momentTopic);
    }
}
