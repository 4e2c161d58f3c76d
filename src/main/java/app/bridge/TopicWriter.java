/*
 * Writes a Moment.Topic's typename under FIELDS[0], then lets the marshaller of the topic's
 * fragments write the rest to the same writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;

public class TopicWriter implements r {
    public final Moment.Topic data;

    public TopicWriter(Moment.Topic entry) {
        this.data = entry;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[0], data.typename);
        final Moment.Topic.TopicFragments f = Moment.Topic.fragments(data);
        f.marshaller().a(writer);
    }
}
