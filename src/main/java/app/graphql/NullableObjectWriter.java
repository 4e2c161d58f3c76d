package app.graphql;

import app.bridge.TopicMarshaller;
import e.b.a.a.r;
import e.b.a.a.t;

public class NullableObjectWriter implements r {

    public final SayHiContentBuilder builder;
    public NullableObjectWriter(SayHiContentBuilder builder){
        this.builder = builder;
    }

    @Override
    public void a(t resoveableWriter) {
        // With no topic nothing is written at all, so the field is left out.
        if (this.builder.topic == null){
            return;
        }
        TopicMarshaller marshaller = new TopicMarshaller(this.builder.topic);
        marshaller.a(resoveableWriter);
    }
}
