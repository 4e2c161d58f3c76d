/*
 * Reads a nested node by delegating to source.factory.nodeFieldMapper with the same
 * responseReader.
 */
package app.graphql;

import e.b.a.a.s;

public class ReaderMapperValueReader implements s.d_2 {
    public final ReaderMapper source;

    public ReaderMapperValueReader(ReaderMapper source) {
        this.source = source;
    }

    @Override
    public Object a(s responseReader) {
        return source.factory.nodeFieldMapper.a(responseReader);
    }
}
