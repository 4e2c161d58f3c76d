/*
 * Marshals a TopicListQuery2.TopicList by giving the writer three things in FIELDS index order:
 * its typename, the pageInfo's own marshaller, and the edges list with a ListMarshaller that
 * handles each edge.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class GreetingMarshaller2    implements   r {
      public final TopicListQuery2.TopicList topicList;

      public GreetingMarshaller2(TopicListQuery2.TopicList topicList) {
        this.topicList = topicList;
      }

  @Override
      public void a(t writer) {
        writer.b(TopicListQuery2.TopicList.FIELDS[0], topicList.typename);
        writer.a(TopicListQuery2.TopicList.FIELDS[1], topicList.pageInfo.marshaller());
        writer.a(TopicListQuery2.TopicList.FIELDS[2], topicList.edges, new ListMarshaller(this));
      }
}
