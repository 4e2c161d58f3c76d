/*
 * Reads one nested object by delegating to edgeFieldMapper, reached through greetingsMapper of the
 * ObjectReaderAdapter given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class NestedFieldReader implements s.d_2 {
    public final ObjectReaderAdapter holder;

    public NestedFieldReader(ObjectReaderAdapter holder) {
        this.holder = holder;
    }

    @Override
    public Object a(s reader) {
        return holder.greetingsMapper.edgeFieldMapper.a(reader);
    }
}
