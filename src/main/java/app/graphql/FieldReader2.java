/*
 * Callback that reads a NoticeViewQuery content icon by delegating to the owning ContentMapper's
 * iconFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class FieldReader2 implements s.d_2 {
    final NoticeViewQuery.Content.ContentMapper contentMapper;

    public FieldReader2(NoticeViewQuery.Content.ContentMapper contentMapper) {
        this.contentMapper = contentMapper;
    }

    public Object a(s reader) {
        return this.contentMapper.iconFieldMapper.a(reader);
    }
}
