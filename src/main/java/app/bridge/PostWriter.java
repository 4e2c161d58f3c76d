/*
 * Writes all eleven Greeting fields to the writer in FIELDS order, one call per field: plain
 * values go through b, while from, to and reference are written through their own marshallers and
 * id through the p.c_2 overload of a.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class PostWriter implements r {
    public final Greeting data;

    public PostWriter(Greeting data) {
        this.data = data;
    }

    /**
     * type is written as its label; a null type or reference is written as null rather than being
     * dereferenced.
     */
    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[0], data.__typename);
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[1], data.content);
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[2], data.createdAt);
        ((e.b.a.e.f.b_2) writer).a(data.FIELDS[3], data.from.marshaller());
        ((e.b.a.e.f.b_2) writer).a((p.c_2) data.FIELDS[4], (Object) data.id);
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[5], data.readStatus);
        ((e.b.a.e.f.b_2) writer).a(data.FIELDS[6], data.to.marshaller());
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[7], data.updatedAt);
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[8], data.type != null ? data.type.label : null);
        ((e.b.a.e.f.b_2) writer).a(data.FIELDS[9], data.reference != null ? data.reference.marshaller() : null);
        ((e.b.a.e.f.b_2) writer).b(data.FIELDS[10], data.isPrivileged);
    }
}
