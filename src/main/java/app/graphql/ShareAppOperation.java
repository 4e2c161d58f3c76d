/*
 * Supplies the fixed operation name shareApp through its name method.
 */
package app.graphql;

public final class ShareAppOperation implements e.b.a.a.m_2 {
  @Override public String name() {
    return "shareApp";
  }
}
