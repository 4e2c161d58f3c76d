/*
 * Fills the uidList list for LocationMarshaller, reading the list back through that marshaller's
 * variables.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.h_2;

import java.io.IOException;

public class UidListWriter implements h_2.b_2 {
    final LocationMarshaller locationMarshaller;

    public UidListWriter(LocationMarshaller locationMarshaller) {
        this.locationMarshaller = locationMarshaller;
    }

    public void a(h_2.a_2 listItemWriter) throws IOException {
        // Each uid becomes one ID-typed item, in the list's iteration order. An empty uidList adds
        // no items, and a null one throws NullPointerException.
        for (String uid : this.locationMarshaller.variables.uidList) {
            listItemWriter.a(CustomType.ID, uid);
        }
    }
}
