/*
 * Marshals FeedQuery.PageInfo by passing typename, startCursor, endCursor and hasNextPage to the
 * writer against RESPONSE_FIELDS 0 to 3, in that order. Each index must stay paired with the
 * matching value.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class UserInputMarshaller2    implements   r {
      public final FeedQuery.PageInfo pageInfo;

      public UserInputMarshaller2(FeedQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
      }

  @Override
      public void a(t writer) {
        writer.b(FeedQuery.PageInfo.RESPONSE_FIELDS[0], pageInfo.typename);
        writer.b(FeedQuery.PageInfo.RESPONSE_FIELDS[1], pageInfo.startCursor);
        writer.b(FeedQuery.PageInfo.RESPONSE_FIELDS[2], pageInfo.endCursor);
        writer.b(FeedQuery.PageInfo.RESPONSE_FIELDS[3], pageInfo.hasNextPage);
      }
}
