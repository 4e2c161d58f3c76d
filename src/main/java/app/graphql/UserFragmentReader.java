/*
 * Builds a NotificationListQuery User2 Fragments holder: it reads an OlaaUser with the
 * user-fragment mapper reached through the given UserMapper, null-checks it and wraps it. The
 * conditionalType argument is not consulted.
 */
package app.graphql;

import app.bridge.OlaaUser;
import c.AppContext;
import e.b.a.a.s;

public class UserFragmentReader implements s.a_2 {
  public final NotificationListQuery.User2.UserMapper resolver;

  public UserFragmentReader(NotificationListQuery.User2.UserMapper resolver) {
    this.resolver = resolver;
  }

  @Override
  public Object a(String conditionalType, s reader) {
    final OlaaUser olaaUser = resolver.fragmentsMapper.userFragmentMapper.a(reader);
    AppContext.DisplayUtils.checkNotNull(olaaUser, "olaaUser == null");
    return new NotificationListQuery.User2.Fragments(olaaUser);
  }
}
