/*
 * Acts as the per-element callback for MomentFieldReader: it reads one edge with the
 * feedEdgeFieldMapper reached through its owning reader.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentReader implements s.d_2 {
    public final MomentFieldReader momentFieldReader;

    public MomentReader(MomentFieldReader momentFieldReader) {
        this.momentFieldReader = momentFieldReader;
    }

    @Override
    public Object a(s reader) {
        return momentFieldReader.mapper.feedEdgeFieldMapper.a(reader);
    }
}
