/*
 * Each call creates a new ItemReader bound to this object and passes it to the list reader, which
 * is cast to e.b.a.e.f.a_2.a_3.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemListReader2 implements s.c_2 {
    public final NotificationListQuery.NoticeList.NoticeListMapper mapper;

    public ItemListReader2(NotificationListQuery.NoticeList.NoticeListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new ItemReader(this));
    }
}
