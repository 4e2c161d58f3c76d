/*
 * Writes a FeedQuery.AsUser by putting its typename under RESPONSE_FIELDS[0], then letting its
 * fragments' marshaller write into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileUpdateMarshaller implements r {
  public final FeedQuery.AsUser asUser;

  public ProfileUpdateMarshaller(FeedQuery.AsUser asUser) {
    this.asUser = asUser;
  }

  @Override public void a(t writer) {
    writer.b(FeedQuery.AsUser.RESPONSE_FIELDS[0], asUser.typename);
    final FeedQuery.AsUser.AsUserFragments fragments = asUser.fragments;
    fragments.marshaller().a(writer);
  }
}
