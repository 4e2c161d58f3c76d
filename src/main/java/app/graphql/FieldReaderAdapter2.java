/*
 * Reads one list item for ItemsReaderAdapter by passing the reader to appNoticeFieldMapper on that
 * adapter's NoticeViewQuery data mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldReaderAdapter2 implements s.d_2 {
    public final ItemsReaderAdapter itemsReaderAdapter;

    public FieldReaderAdapter2(ItemsReaderAdapter itemsReaderAdapter) {
        this.itemsReaderAdapter = itemsReaderAdapter;
    }

    @Override
    public Object a(s reader) {
        return this.itemsReaderAdapter.dataMapper.appNoticeFieldMapper.a(reader);
    }
}
