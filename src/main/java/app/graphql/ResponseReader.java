/*
 * Callback used by BlockListQuery's Data mapper to read the blocked-users field through
 * blockedUsersFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ResponseReader implements s.d_2 {
    final BlockListQuery.Data.Mapper dataMapper;

    public ResponseReader(BlockListQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    public Object a(s reader) {
        return this.dataMapper.blockedUsersFieldMapper.a(reader);
    }
}
