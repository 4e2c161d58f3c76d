/*
 * Supplies the fixed operation name "getNotificationSummary" through name().
 */
package app.graphql;

public final class GetNotificationSummaryOperation implements e.b.a.a.m_2 {
  @Override public String name() {
    return "getNotificationSummary";
  }
}
