/*
 * Supplies the operation name getNotificationList, returned unchanged by each name() call.
 */
package app.graphql;

  public final class NotificationListOperation implements e.b.a.a.m_2 {

    @Override public String name() {
      return "getNotificationList";
    }
  }
