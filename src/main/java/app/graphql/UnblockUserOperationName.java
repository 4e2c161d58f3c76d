/*
 * Supplies the fixed operation name unblockUser; UnblockUserMutation keeps one shared instance of
 * it.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class UnblockUserOperationName    implements   m_2 {
      @Override
      public String name() {
        return "unblockUser";
      }
}
