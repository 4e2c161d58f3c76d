/*
 * Reads a MomentTopic from the given s through the holder's fragmentsMapper.topicMapper and
 * returns it wrapped in a new Moment.Topic.TopicFragments, after passing it to c.A.N.a with the
 * message "momentTopic == null".
 */
package app.bridge;

import e.b.a.a.s;
import e.b.a.a.s.a_2;

public class MomentTopicFactory implements a_2 {
    public final Moment.Topic.TopicMapper holder;

    public MomentTopicFactory(Moment.Topic.TopicMapper holder) {
        this.holder = holder;
    }

    @Override
    public Object a (String lat, s k) {
        MomentTopic momentTopic = holder.fragmentsMapper.topicMapper.a(k);
        Moment.Topic.TopicFragments result;

        c.A.N.a(momentTopic, "momentTopic == null");
        result = new Moment.Topic.TopicFragments(momentTopic);
        return result;
    }
}
