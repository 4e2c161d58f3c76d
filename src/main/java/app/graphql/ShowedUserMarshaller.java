/*
 * Writes a SayHi user: first its typename string under the first field, then its fragments
 * directly into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ShowedUserMarshaller implements r {
  public final SayHiQuery.User2 user;

  public ShowedUserMarshaller(SayHiQuery.User2 user) {
    this.user = user;
  }

  @Override
  public void a(final t writer) {
    writer.b(SayHiQuery.User2.FIELDS[0], user.typename);
    user.fragments.marshaller().a(writer);
  }
}
