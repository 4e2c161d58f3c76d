/*
 * Supplies the fixed operation name getGreetingUserIds for its query.
 */
package app.graphql;

public final class GetGreetingUserIdsOperationName implements e.b.a.a.m_2 {
  @Override
  public String name() {
    return "getGreetingUserIds";
  }
}
