/*
 * Supplies the fixed operation name getUser through its name method.
 */
package app.graphql;

public final class GetUserOperation implements e.b.a.a.m_2 {
  @Override public String name() {
    return "getUser";
  }
}
