/*
 * Writes a list of LikeListByTypeQuery.Edge items in order, each through its own marshaller; the
 * constructor argument isn't kept.
 */
package app.graphql;

import e.b.a.a.t;

import java.util.List;

public class UserListWriter implements t.b_2 {
  public UserListWriter(InputObjectMarshaller inputObjectMarshaller) {
  }

  @Override
  public void a(List items, t.a_2 listItemWriter) {
    final List<LikeListByTypeQuery.Edge> realItems = items;
    for (LikeListByTypeQuery.Edge item : realItems) {
      listItemWriter.a(item.marshaller());
    }
  }
}
