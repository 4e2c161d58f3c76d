/*
 * Writes a Greeting recipient's type name and id. The id descriptor is cast and written through
 * the a overload, as in the other marshallers here.
 */
package app.bridge;

public class IdNameMarshaller implements e.b.a.a.r {
    public final Greeting.To fragment;

    public IdNameMarshaller(Greeting.To to) {
        this.fragment = to;
    }

    @Override public void a(e.b.a.a.t writer) {
        Greeting.To to = this.fragment;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(Greeting.To.FIELDS[0], to.__typename);
        realWriter.a((e.b.a.a.p.c_2) Greeting.To.FIELDS[1], to.id);
    }
}
