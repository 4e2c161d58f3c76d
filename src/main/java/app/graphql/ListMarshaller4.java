/*
 * Writes the users list under the first response field, and ListWriter5 then marshals each
 * UsersQuery.User element in turn.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ListMarshaller4 implements r {
  public final UsersQuery.UsersData data;

  public ListMarshaller4(UsersQuery.UsersData data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    writer.a(UsersQuery.UsersData.FIELDS[0], data.users,
        new ListWriter5(this));
  }
}
