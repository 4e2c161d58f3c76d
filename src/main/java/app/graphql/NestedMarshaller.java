/*
 * Writes a GetSayHisQuery.Node: its typename under FIELDS[0], then the node's fragments.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class NestedMarshaller implements r {
    public final GetSayHisQuery.Node nested;

    public NestedMarshaller(GetSayHisQuery.Node node) {
        this.nested = node;
    }

    @Override
    public void a(t writer) {
        p typenameField = GetSayHisQuery.Node.FIELDS[0];
        String typename = this.nested.typename;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        // The fragments' marshaller is given the same writer directly rather than being attached
        // to a field descriptor.
        GetSayHisQuery.Node.fragmentsOf(this.nested).marshaller().a(writer);
    }
}
