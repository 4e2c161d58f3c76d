/*
 * Reads one nested object by delegating to payUnconsumedListFieldMapper, reached through the
 * dataMapper of the ObjectFieldReaderAdapter given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldReader implements s.d_2 {
    public final ObjectFieldReaderAdapter holder;

    public FieldReader(ObjectFieldReaderAdapter holder) {
        this.holder = holder;
    }

    @Override
    public Object a(s reader) {
        return holder.dataMapper.payUnconsumedListFieldMapper.a(reader);
    }
}
