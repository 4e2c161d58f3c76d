/*
 * Forwards a conditional read to the wrapped mapper's fragmentsMapper, passing the reader first
 * and the condition string second.
 */
package app.graphql;

import e.b.a.a.s;

public class ChatHistoryReader implements s.a_2{
    public final UsersWhoLikedPostQuery.AsUser.Mapper mapper;
    public ChatHistoryReader(UsersWhoLikedPostQuery.AsUser.Mapper mapper ) {
        this.mapper = mapper;
    }
    @Override
    public Object a(String condition, s reader) {
        return mapper.fragmentsMapper.a(reader, condition);
    }
}
