/*
 * Supplies the fixed operation name "getListByTyep" through name().
 */
package app.graphql;

import e.b.a.a.m_2;

public final class PostListQueryName implements m_2 {
  @Override public String name() {
    return "getListByTyep";
  }
}
