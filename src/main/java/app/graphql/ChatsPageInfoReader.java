/*
 * Reads the page info of a chats result by forwarding the response reader to the data mapper's
 * page info field mapper and returning its result.
 */
package app.graphql;

import e.b.a.a.s;

public class ChatsPageInfoReader implements s.d_2 {
    public final ChatsQuery.Chats.DataMapper mapper;

    public ChatsPageInfoReader(ChatsQuery.Chats.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public ChatsQuery.PageInfo a(s responseReader) {
        return this.mapper.pageInfoFieldMapper.a(responseReader);
    }
}
