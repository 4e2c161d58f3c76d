/*
 * Writes the liked flag of a cancel-like response back out, under the first entry of the
 * response's FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class CancelLikeDataMarshaller implements r {
  public final CancelLikeMutation.CancelLikeData data;

  public CancelLikeDataMarshaller(CancelLikeMutation.CancelLikeData data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    writer.b(CancelLikeMutation.CancelLikeData.FIELDS[0], data.liked);
  }
}
