/*
 * Adapts NotificationListQuery's DataMapper to a reader callback: each read is delegated to its
 * noticeListFieldMapper, and that result is returned unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldMapperAdapter implements s.d_2 {
    public final NotificationListQuery.Data.DataMapper mapper;

    public FieldMapperAdapter(NotificationListQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s responseReader) {
        return mapper.noticeListFieldMapper.a(responseReader);
    }
}
