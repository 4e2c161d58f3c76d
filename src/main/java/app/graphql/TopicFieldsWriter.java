/*
 * Writes a PostListQuery.AsMoment: its typename under RESPONSE_FIELDS[0], then it passes the same
 * writer to the fragments' marshaller, so the fragment fields follow the typename.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class TopicFieldsWriter implements r {
    public final PostListQuery.AsMoment asMoment;

    public TopicFieldsWriter(PostListQuery.AsMoment asMoment) {
        this.asMoment = asMoment;
    }

    @Override
    public void a(t writer) {
        p field = PostListQuery.AsMoment.RESPONSE_FIELDS[0];
        String typename = this.asMoment.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        PostListQuery.AsMoment.fragments(this.asMoment).marshaller().a(writer);
    }
}
