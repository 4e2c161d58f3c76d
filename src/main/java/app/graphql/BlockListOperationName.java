/*
 * Returns the fixed operation name getBlocklist.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class BlockListOperationName implements m_2 {
  @Override
  public String name() {
    return "getBlocklist";
  }
}
