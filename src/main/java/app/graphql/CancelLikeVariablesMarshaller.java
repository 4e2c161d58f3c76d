/*
 * Writes the cancel-like mutation variables: the id is always written, tagged with the ID custom
 * type, and likeType is written only under a condition.
 */
package app.graphql;

import app.data.model.ContentType;
import app.data.model.CustomType;

import java.io.IOException;

public class CancelLikeVariablesMarshaller implements e.b.a.a.g_2 {
  public final CancelLikeMutation.CancelLikeVariables variables;

  public CancelLikeVariablesMarshaller(CancelLikeMutation.CancelLikeVariables variables) {
    this.variables = variables;
  }

  @Override
  public void a(e.b.a.a.h_2 writer) throws IOException {
    writer.a("id", CustomType.ID, variables.id);
    // likeType is skipped entirely when likeType.b is false; when it is written, a null likeType.a
    // sends null instead of a code.
    if (variables.likeType.b) {
      writer.a("likeType", variables.likeType.a != null ? variables.likeType.a.code : null);
    }
  }
}
