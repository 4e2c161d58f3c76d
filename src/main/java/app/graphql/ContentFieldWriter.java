/*
 * Writes the typename of a PayStatusQuery2.PayStatus into the first entry of its FIELDS, then
 * hands the same writer to the marshaller taken from that object's fragments.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ContentFieldWriter implements r {

    public final PayStatusQuery2.PayStatus objectIdInput;

    public ContentFieldWriter(PayStatusQuery2.PayStatus input){
        this.objectIdInput = input;
    }

    @Override
    public void a(t fieldWriter) {
        p[] fields = PayStatusQuery2.PayStatus.FIELDS;
        String id = this.objectIdInput.typename;
        ((e.b.a.e.f.b_2) fieldWriter).b(fields[0],id);
        r marshaller = PayStatusQuery2.PayStatus.fragmentsOf(objectIdInput).marshaller();
        marshaller.a(fieldWriter);
    }
}
