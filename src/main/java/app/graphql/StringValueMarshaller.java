/*
 * Writes just the typename of the AsFeedNode3 feed variant, under its first response field, and
 * nothing else.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringValueMarshaller implements r {
  public final FeedQuery.AsFeedNode3 info;

  public StringValueMarshaller(FeedQuery.AsFeedNode3 info) {
    this.info = info;
  }

  @Override
  public void a(t writer) {
    writer.b(FeedQuery.AsFeedNode3.RESPONSE_FIELDS[0], info.typename);
  }
}
