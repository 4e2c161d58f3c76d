package app.graphql;

import e.b.a.a.s;

public class WrappedFieldMapper implements s.d_2 {
    public final FieldResultReader fieldReader;

    public WrappedFieldMapper(FieldResultReader fieldReader) {
        this.fieldReader = fieldReader;
    }

    @Override
    public Object a(s s) {
        // The delegate's mapper is looked up on every call and never cached.
        return fieldReader.delegate.fieldMapper.a(s);
    }
}
