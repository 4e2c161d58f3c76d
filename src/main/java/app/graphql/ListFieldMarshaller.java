/*
 * Writes TopicPublishListQuery data: field 0 is the topic list object, written as null when
 * absent, and field 1 is the topicDetails list, handed item by item to ItemsListWriter.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ListFieldMarshaller implements r {
  public final TopicPublishListQuery.Data list;

  public ListFieldMarshaller(TopicPublishListQuery.Data list) {
    this.list = list;
  }

  @Override
  public void a(t writer) {
    ((e.b.a.e.f.b_2) writer).a(TopicPublishListQuery.Data.FIELDS[0], list.topicList != null ? list.topicList.marshaller() : null);
    ((e.b.a.e.f.b_2) writer).a(TopicPublishListQuery.Data.FIELDS[1], list.topicDetails, new ItemsListWriter(ListFieldMarshaller.this));
  }
}
