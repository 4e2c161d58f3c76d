/*
 * Turns a raw value into a ChatsQuery.Node.Fragments by first mapping it to an OlaaUser with the
 * mapper reached through the stored Node.Mapper.
 */
package app.graphql;

import e.b.a.a.s;
import app.bridge.OlaaUser;
import common.util.DisplayUtils;

public class UserFieldResolver implements s.a_2 {
    public final ChatsQuery.Node.Mapper context;

    public UserFieldResolver(ChatsQuery.Node.Mapper context) {
        this.context = context;
    }

    @Override
    public Object a(String rawFieldId, s rawValue) {
        // rawFieldId is ignored.
        OlaaUser olaaUser = context.fragmentsFieldMapper.olaaUserFieldMapper.a(rawValue);
        DisplayUtils.checkNotNull(olaaUser, "olaaUser == null");
        return new ChatsQuery.Node.Fragments(olaaUser);
    }

}
