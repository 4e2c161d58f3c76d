/*
 * Writes only the holder's typename into the first entry of UidFieldHolder.FIELDS and sets no
 * other field.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UidFieldWriter2 implements r {

    public final UidFieldHolder uidHolder;

    public UidFieldWriter2(UidFieldHolder uidHolder){
        this.uidHolder =  uidHolder;
    }

    @Override
    public void a(t writer) {
        p[] fields = UidFieldHolder.FIELDS;
        String typename = this.uidHolder.typename;
        ((e.b.a.e.f.b_2) writer).b(fields[0], typename);
    }
}
