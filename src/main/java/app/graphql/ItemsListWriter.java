/*
 * Writes each TopicDetail of a list through that detail's own marshaller. The list arrives untyped
 * and is cast element by element, so any other element type fails with ClassCastException in the
 * loop.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ItemsListWriter implements t.b_2 {
  public ItemsListWriter(ListFieldMarshaller marshaller) {
  }

  @Override
  public void a(List list, t.a_2 listItemWriter) {
    for (final TopicPublishListQuery.TopicDetail topicDetail : (List<TopicPublishListQuery.TopicDetail>) list) {
      r itemMarshaller = topicDetail.marshaller();
      ((e.b.a.e.f.b_2.b_3) listItemWriter).a(itemMarshaller);
    }
  }
}
