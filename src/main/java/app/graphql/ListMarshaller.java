/*
 * GreetingMarshaller2 uses this for the edges field: each TopicListQuery2.Edge is passed to the
 * list item writer, in list order, as its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.Iterator;
import java.util.List;

public class ListMarshaller    implements   t.b_2 {
      public ListMarshaller(GreetingMarshaller2 parent) {}

      @Override public void a(List items, t.a_2 listItemWriter) {
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
          TopicListQuery2.Edge edge = (TopicListQuery2.Edge)iterator.next();
          r edgeMarshaller = edge.marshaller();
          listItemWriter.a(edgeMarshaller);
        }

      }
}
