/*
 * Writes only the typename of this feed node variant, under the first response field; no other
 * fields are written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringFieldMarshaller2 implements r {
  public final FeedQuery.AsFeedNode2 node;

  public StringFieldMarshaller2(FeedQuery.AsFeedNode2 node) {
    this.node = node;
  }

  @Override public void a(t writer) {
    writer.b(FeedQuery.AsFeedNode2.RESPONSE_FIELDS[0], node.typename);
  }
}
