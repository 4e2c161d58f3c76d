/*
 * Callback that reads a NotificationListQuery node's user field by handing the reader to the
 * userFieldMapper held in the given NodeMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemFieldMapper    implements   s.d_2 {
      public final NotificationListQuery.Node.NodeMapper mapper;

      public ItemFieldMapper(NotificationListQuery.Node.NodeMapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(s reader) {
        return mapper.userFieldMapper.a(reader);
      }
}
