/*
 * Writes only the typename of a FeedQuery.AsFeedEdge, under its first response field; no other
 * member is written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringFieldMarshaller implements r {
  public final FeedQuery.AsFeedEdge value;

  public StringFieldMarshaller(FeedQuery.AsFeedEdge value) {
    this.value = value;
  }

  @Override
  public void a(t writer) {
    ((e.b.a.e.f.b_2) writer).b(FeedQuery.AsFeedEdge.RESPONSE_FIELDS[0], value.typename);
  }
}
