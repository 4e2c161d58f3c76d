/*
 * Acts as a one-object callback in NoticeListMapper's read path. It passes the reader on unchanged
 * and returns whatever pageInfoFieldMapper yields, as a plain Object.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemsFieldReader implements s.d_2 {
    public final NotificationListQuery.NoticeList.NoticeListMapper mapper;

    public ItemsFieldReader(NotificationListQuery.NoticeList.NoticeListMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Reads the notice list's page info through pageInfoFieldMapper.
     */
    @Override
    public Object a(s reader) {
        return mapper.pageInfoFieldMapper.a(reader);
    }
}
