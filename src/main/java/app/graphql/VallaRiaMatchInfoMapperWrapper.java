package app.graphql;

import e.b.a.a.s;

/**
 * Reads ChatsQuery's chats object with the data mapper's shared chatsFieldMapper.
 */
public class VallaRiaMatchInfoMapperWrapper implements s.d_2 {
    public final ChatsQuery.Data.Mapper mapper;

    public VallaRiaMatchInfoMapperWrapper(ChatsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return this.mapper.chatsFieldMapper.a(reader);
    }
}
