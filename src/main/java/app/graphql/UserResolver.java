/*
 * Resolves a user profile field by reading an OlaaUser through
 * delegate.fragmentsFieldMapper.olaaUserFieldMapper and wrapping it in a new Fragments; the
 * typename argument is not used.
 */
package app.graphql;

import app.bridge.OlaaUser;
import e.b.a.a.s;

public class UserResolver implements s.a_2 {

    public final GetUserProfileQuery.UserField.UserFieldMapper delegate;

    public UserResolver(GetUserProfileQuery.UserField.UserFieldMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(String typename, s reader) {
        OlaaUser olaaUser = delegate.fragmentsFieldMapper.olaaUserFieldMapper.a(reader);
        c.A.N.a(olaaUser, "olaaUser == null");
        return new GetUserProfileQuery.UserField.Fragments(olaaUser);
    }
}
