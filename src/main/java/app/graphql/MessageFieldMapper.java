/*
 * Reads one nested object by passing the reader to the edge mapper reached through the fragments
 * of a ResponseReaderAdapter.
 */
package app.graphql;

import e.b.a.a.s;

public class MessageFieldMapper implements s.d_2 {
    public final ResponseReaderAdapter fieldMapper;

    public MessageFieldMapper(ResponseReaderAdapter fieldMapper) {
        this.fieldMapper = fieldMapper;
    }

    @Override
    public Object a(s reader) {
        return fieldMapper.fragments.edgeMapper.a(reader);
    }
}
