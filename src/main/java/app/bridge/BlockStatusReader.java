/*
 * Passes the reader to the given mapper's blockStatusMapper and returns its result unchanged.
 */
package app.bridge;

import e.b.a.a.s;

public class BlockStatusReader implements s.d_2 {
    public final OlaaUser.OlaaUserMapper mapper;

    public BlockStatusReader(OlaaUser.OlaaUserMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.blockStatusMapper.a(reader);
    }
}
