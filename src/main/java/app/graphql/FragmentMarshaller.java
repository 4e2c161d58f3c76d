/*
 * Writes a TopicListQuery2.Node to a response writer: first its __typename under the node's first
 * field, then whatever the node's fragments marshaller writes into the same writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentMarshaller implements r {

    public final TopicListQuery2.Node data;

    public FragmentMarshaller(TopicListQuery2.Node data) {
        this.data = data;
    }
    @Override
    public void a(t writer) {
        final p field = TopicListQuery2.Node.FIELDS[0];
        String typename = data.typename;
        ((e.b.a.e.f.b_2)writer).b(field, typename);
        r marshaller = TopicListQuery2.Node.fragments(data).marshaller();
        marshaller.a(writer);
    }
}
