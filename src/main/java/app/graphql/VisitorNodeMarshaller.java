/*
 * Writes a visitor node's typename under FIELDS[0], then lets the fragments returned by
 * Node.fragments(source) add their own values to the same t, in that order.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class VisitorNodeMarshaller implements r {
    public final GetVisitorListQuery.Node source;

    public VisitorNodeMarshaller(GetVisitorListQuery.Node source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        p[] arr = GetVisitorListQuery.Node.FIELDS;
        p field = arr[0];
        String typename = source.typename;
        ((b_2)t).b(field, typename);
        r marshaller = GetVisitorListQuery.Node.fragments(source).marshaller();
        marshaller.a(t);
    }
}
