/*
 * Reads each chat-history list element by creating a TopicFieldReader, which calls back into the
 * owning mapper's chatHistoryMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ListReader2 implements s.c_2 {
    public final GetChatHistoriesQuery.GetChatHistoriesData.GetChatHistoriesDataMapper mapper;

    public ListReader2(GetChatHistoriesQuery.GetChatHistoriesData.GetChatHistoriesDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new TopicFieldReader(this));
    }
}
