/*
 * Writes a NotificationListQuery user's fragment data: a userFragment that is present is written
 * through a MomentMarshaller, and a null one leaves the writer untouched.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import e.b.a.a.r;
import e.b.a.a.t;

public class OlaaUserMarshaller implements r {
  public final NotificationListQuery.User2.Fragments olaaUser;

  public OlaaUserMarshaller(NotificationListQuery.User2.Fragments olaaUser) {
    this.olaaUser = olaaUser;
  }

  @Override
  public void a(t writer) {
    final OlaaUser userFragment = this.olaaUser.userFragment;
    if (userFragment != null) {
      new MomentMarshaller(userFragment).a(writer);
    }
  }
}
