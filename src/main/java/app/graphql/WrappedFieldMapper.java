/*
 * Reads a field by handing the reader to fieldReader.delegate.materialMapper and returning its
 * result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class WrappedFieldMapper implements s.d_2 {
    public final FeedFieldResultReader fieldReader;

    public WrappedFieldMapper(FeedFieldResultReader fieldReader) {
        this.fieldReader = fieldReader;
    }

    @Override
    public Object a(s s) {
        return fieldReader.delegate.materialMapper.a(s);
    }
}
