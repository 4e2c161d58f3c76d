/*
 * Passes each GetListByTopicQuery.FeedEdge in a list to the list item writer, in order, as that
 * edge's own marshaller. An empty list passes nothing, and an element of any other type throws
 * ClassCastException.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class GreetingListMarshaller    implements   t.b_2 {
      public GreetingListMarshaller(MomentMarshaller parent) {}

      @Override public void a(List items, t.a_2 listItemWriter) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
          GetListByTopicQuery.FeedEdge feedEdge = (GetListByTopicQuery.FeedEdge)iterator.next();
          r feedEdgeMarshaller = feedEdge.marshaller();
          listItemWriter.a(feedEdgeMarshaller);
        }

      }
}
