/*
 * Passes each NotificationListQuery.Node of a list to the list item writer, in order, as that
 * node's own marshaller. An empty list passes nothing, and an element of any other type throws
 * ClassCastException.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class ItemListMarshaller    implements   t.b_2 {
      public ItemListMarshaller(NotificationNodesFieldMarshaller parent) {}

      @Override public void a(List items, t.a_2 listItemWriter) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
          NotificationListQuery.Node node = (NotificationListQuery.Node)iterator.next();
          r nodeMarshaller = node.marshaller();
          listItemWriter.a(nodeMarshaller);
        }

      }
}
