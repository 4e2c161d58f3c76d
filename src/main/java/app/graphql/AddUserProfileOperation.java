/*
 * Names the addUserProfile operation; name() always returns that fixed string.
 */
package app.graphql;

  public final class AddUserProfileOperation implements e.b.a.a.m_2 {

    @Override public String name() {
      return "addUserProfile";
    }
  }
