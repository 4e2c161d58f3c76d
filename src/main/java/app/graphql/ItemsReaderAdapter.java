/*
 * List-item reader for the notice view data: each item gets a fresh FieldReaderAdapter2 pointing
 * back at this adapter, and the item reader, cast to e.b.a.e.f.a_2.a_3, reads through it.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemsReaderAdapter implements s.c_2 {
    public final NoticeViewQuery.Data.DataMapper dataMapper;

    public ItemsReaderAdapter(NoticeViewQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        FieldReaderAdapter2 fieldReaderAdapter = new FieldReaderAdapter2(this);
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(fieldReaderAdapter);
    }
}
