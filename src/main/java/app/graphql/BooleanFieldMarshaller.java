package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanFieldMarshaller implements r {
  public final CancelLikeMutation.CancelLikeData data;

  public BooleanFieldMarshaller(CancelLikeMutation.CancelLikeData data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    // Writes the single boolean under the response field at index 0.
    writer.b(CancelLikeMutation.CancelLikeData.$responseFields[0], data.liked);
  }
}
