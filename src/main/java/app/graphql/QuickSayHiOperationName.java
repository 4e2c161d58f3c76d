/*
 * Supplies the fixed operation name getQuickSayHi; GetQuickSayHiQuery keeps one shared instance of
 * it.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class QuickSayHiOperationName    implements   m_2 {
      @Override
      public String name() {
        return "getQuickSayHi";
      }
}
