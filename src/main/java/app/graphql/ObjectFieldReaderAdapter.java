/*
 * Turns each list item of PayUnconsumedListQuery's result into a PayUnconsumedList. It builds a
 * FieldReader around itself and has the item reader read one object with it.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectFieldReaderAdapter implements s.c_2 {
    public final PayUnconsumedListQuery.Data.DataMapper dataMapper;

    public ObjectFieldReaderAdapter(PayUnconsumedListQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        FieldReader fieldReader = new FieldReader(this);
        // Both casts throw ClassCastException if the item reader or the result has another type.
        return (PayUnconsumedListQuery.PayUnconsumedList) ((e.b.a.e.f.a_2.a_3) listItemReader).a(fieldReader);
    }
}
