/*
 * Writes the single fromId variable of GreetingByUserIdQuery, tagged with CustomType.ID rather
 * than written as a plain value.
 */
package app.graphql;

import app.data.model.CustomType;
import java.io.IOException;

public class FromIdMarshaller implements e.b.a.a.g_2 {
  public final GreetingByUserIdQuery.Variables input;

  public FromIdMarshaller(GreetingByUserIdQuery.Variables input) {
    this.input = input;
  }

  @Override
  public void a(e.b.a.a.h_2 writer) throws IOException {
    writer.a("fromId", CustomType.ID, input.fromId);
  }
}
