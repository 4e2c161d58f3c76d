/*
 * Writes one moment to a writer: it casts the writer to e.b.a.e.f.b_2 and puts asMoment.typename
 * under AsMoment.fields[0], then the moment's fragments marshaller writes into that same writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FragmentWriter implements r {
    public final GetListByTopicQuery.AsMoment asMoment;

    public FragmentWriter(GetListByTopicQuery.AsMoment asMoment) {
        this.asMoment = asMoment;
    }

    @Override
    public void a(t writer) {
        p[] fields = GetListByTopicQuery.AsMoment.fields;
        ((e.b.a.e.f.b_2) writer).b(fields[0], asMoment.typename);
        GetListByTopicQuery.AsMoment.fragments(asMoment).marshaller().a(writer);
    }
}
