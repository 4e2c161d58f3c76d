/*
 * Builds a Moment.User2.UserFragments by parsing the reader with the nested userMapper. The
 * typename argument is not consulted, and the parsed MomentUser goes through checkNotNull before
 * it is wrapped.
 */
package app.bridge;

import common.util.DisplayUtils;
import e.b.a.a.s;

public class MomentUserResolver implements s.a_2 {
    public final Moment.User2.UserMapper userMapper;

    public MomentUserResolver(Moment.User2.UserMapper userMapper) {
        this.userMapper = userMapper;
    }

    @Override
    public Object a(String typename, s reader) {
        final MomentUser momentUser = userMapper.fragmentsMapper.userMapper.a(reader);
        DisplayUtils.checkNotNull(momentUser, "momentUser == null");
        return new Moment.User2.UserFragments(momentUser);
    }
}
