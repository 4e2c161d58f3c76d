/*
 * Writes a topic-detail fragment by handing its MomentTopic to a TopicMarshaller. When the
 * fragment holds no MomentTopic, nothing is written.
 */
package app.graphql;

import app.bridge.MomentTopic;
import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class PlaceDataMarshaller implements r {
    public final GetListByTopicQuery.TopicDetail.Fragments placeFragment;

    public PlaceDataMarshaller(GetListByTopicQuery.TopicDetail.Fragments placeFragment) {
        this.placeFragment = placeFragment;
    }

    @Override
    public void a(t writer) {
        MomentTopic fragment = placeFragment.momentTopic;
        if (fragment != null) {
            new TopicMarshaller(fragment).a(writer);
        }
    }
}
