/*
 * Acts as the per-element callback for ListReader2: it parses one chat history through the
 * mapper's chatHistoryMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicFieldReader implements s.d_2 {
    public final ListReader2 listReader;

    public TopicFieldReader(ListReader2 listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(s reader) {
        return listReader.mapper.chatHistoryMapper.a(reader);
    }
}
