/*
 * Marshals GetListByTopicQuery.PageInfo by passing typename, endCursor and hasNextPage to the
 * writer against fields entries 0, 1 and 2, one after another in that order.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class InputMarshaller2    implements   r {
      public final GetListByTopicQuery.PageInfo pageInfo;

      public InputMarshaller2(GetListByTopicQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
      }

  @Override
      public void a(t writer) {
        writer.b(GetListByTopicQuery.PageInfo.fields[0], pageInfo.typename);
        writer.b(GetListByTopicQuery.PageInfo.fields[1], pageInfo.endCursor);
        writer.b(GetListByTopicQuery.PageInfo.fields[2], pageInfo.hasNextPage);
      }
}
