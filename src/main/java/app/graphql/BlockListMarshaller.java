/*
 * Passes each GetChatHistoriesQuery.ChatHistory in a list to the list item writer, in list order,
 * as that item's own marshaller. BlockMarshaller uses it for the chatHistories field.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class BlockListMarshaller    implements   t.b_2 {
      public BlockListMarshaller(BlockMarshaller parent) {}

      @Override public void a(List items, t.a_2 listItemWriter) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
          // Every element must be a ChatHistory or this cast throws ClassCastException; an empty
          // list passes nothing.
          GetChatHistoriesQuery.ChatHistory chatHistory = (GetChatHistoriesQuery.ChatHistory)iterator.next();
          r chatHistoryMarshaller = chatHistory.marshaller();
          listItemWriter.a(chatHistoryMarshaller);
        }

      }
}
