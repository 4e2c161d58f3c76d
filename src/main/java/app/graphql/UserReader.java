/*
 * Builds GetUserQuery.User2.Fragments by reading an OlaaUser through the mapper's olaaUserMapper,
 * passing it through checkNotNull and wrapping it. The typename argument is not consulted, so
 * every node is read as an OlaaUser.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.util.Preconditions;
import e.b.a.a.s;

public class UserReader implements s.a_2 {
    public final GetUserQuery.User2.UserMapper userMapper;

    public UserReader(GetUserQuery.User2.UserMapper userMapper) {
        this.userMapper = userMapper;
    }

    @Override
    public Object a(String typename, s reader) {
        OlaaUser olaaUser = userMapper.fragmentsMapper.olaaUserMapper.a(reader);
        Preconditions.checkNotNull(olaaUser, "olaaUser == null");
        return new GetUserQuery.User2.Fragments(olaaUser);
    }
}
