/*
 * Writes one topic publish list edge in field order: first its typename string, then its node
 * object through the node's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NoticeMarshaller implements r {
  public final TopicPublishListQuery.Edge edge;

  public NoticeMarshaller(TopicPublishListQuery.Edge edge) {
    this.edge = edge;
  }

  @Override
  public void a(t writer) {
    writer.b(TopicPublishListQuery.Edge.FIELDS[0], edge.typename);
    writer.a(TopicPublishListQuery.Edge.FIELDS[1], edge.node.marshaller());
  }
}
