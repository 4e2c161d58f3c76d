/*
 * Callback that reads a NoticeViewQuery content button by delegating to the owning ContentMapper's
 * buttonFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ListReader implements s.d_2 {
    final NoticeViewQuery.Content.ContentMapper contentMapper;

    public ListReader(NoticeViewQuery.Content.ContentMapper contentMapper) {
        this.contentMapper = contentMapper;
    }

    public Object a(s reader) {
        return this.contentMapper.buttonFieldMapper.a(reader);
    }
}
