/*
 * Marshals GetChatHistoriesData by handing the writer its chatHistories list under FIELDS[0],
 * together with a BlockListMarshaller that handles each element.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BlockMarshaller    implements   r {
      public final GetChatHistoriesQuery.GetChatHistoriesData data;

      public BlockMarshaller(GetChatHistoriesQuery.GetChatHistoriesData data) {
        this.data = data;
      }

      @Override public void a(t writer) {
        writer.a(GetChatHistoriesQuery.GetChatHistoriesData.FIELDS[0], data.chatHistories, new BlockListMarshaller(this));
      }
}
