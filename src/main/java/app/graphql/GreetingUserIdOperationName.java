/*
 * Supplies the fixed operation name getGreetingUserId through name().
 */
package app.graphql;

import e.b.a.a.m_2;

public final class GreetingUserIdOperationName    implements   m_2 {
      @Override
      public String name() {
        return "getGreetingUserId";
      }
}
