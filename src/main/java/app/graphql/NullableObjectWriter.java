/*
 * Does nothing when the fragments hold no momentTopic. Otherwise it wraps momentTopic in a
 * TopicMarshaller and hands it the given writer.
 */
package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NullableObjectWriter implements r {

    public final TopicPublishListQuery.TopicDetail.TopicDetailFragments builder;
    public NullableObjectWriter(TopicPublishListQuery.TopicDetail.TopicDetailFragments builder){
        this.builder = builder;
    }

    @Override
    public void a(t resoveableWriter) {
        if (this.builder.momentTopic == null){
            return;
        }
        TopicMarshaller marshaller = new TopicMarshaller(this.builder.momentTopic);
        marshaller.a(resoveableWriter);
    }
}
