/*
 * Writes UsersWhoLikedPostQuery variables: after, lat and lng only when their b flag is set, while
 * ptype is written every time as its code and srcId every time with CustomType.ID.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class QueryInputMarshaller implements e.b.a.a.g_2 {
  public final UsersWhoLikedPostQuery.Variables input;

  public QueryInputMarshaller(UsersWhoLikedPostQuery.Variables input) {
    this.input = input;
  }

  @Override
  public void a(e.b.a.a.h_2 writer) throws IOException {
    if (input.after.b) {
      writer.a("after", input.after.a);
    }
    if (input.lat.b) {
      writer.a("lat", input.lat.a);
    }
    if (input.lng.b) {
      writer.a("lng", input.lng.a);
    }
    writer.a("ptype", input.ptype.code);
    writer.a("srcId", CustomType.ID, input.srcId);
  }
}
