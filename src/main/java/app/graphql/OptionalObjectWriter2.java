/*
 * Writes the first field of NullableHolder.FIELDS with the marshaller of the held value. When the
 * value is null, null is passed in place of a marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalObjectWriter2 implements r {

    public final NullableHolder holder;

    public OptionalObjectWriter2(NullableHolder holder){
        this.holder =  holder;
    }

    @Override
    public void a(t resoveableWriter) {

        p[] fieldRefs = NullableHolder.FIELDS;
        NullableValue value = this.holder.value;
        r objectMarshaller = null;
        if (value != null){
            objectMarshaller = value.marshaller();
        }
        ((e.b.a.e.f.b_2) resoveableWriter).a(fieldRefs[0], objectMarshaller);
    }
}
