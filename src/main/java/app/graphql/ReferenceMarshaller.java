/*
 * Writes the quickSayhiWord of GetQuickSayHiQuery.Data under FIELDS[0] through its marshaller. A
 * null quickSayhiWord throws NullPointerException.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ReferenceMarshaller implements r {
    public final GetQuickSayHiQuery.Data data;

    public ReferenceMarshaller(GetQuickSayHiQuery.Data data) {
        this.data = data;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).a(GetQuickSayHiQuery.Data.FIELDS[0], data.quickSayhiWord.marshaller());
    }
}
