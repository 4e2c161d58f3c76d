/*
 * Writes the acceptMatchResult of a VallaRia accept-match response under the first field, using
 * that result's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ObjectMarshaller implements r {
  public final VallaRiaAcceptMatchMutation.VallaRiaData data;

  public ObjectMarshaller(VallaRiaAcceptMatchMutation.VallaRiaData data) {
    this.data = data;
  }

  @Override
  public void a(t writer) {
    writer.a(VallaRiaAcceptMatchMutation.VallaRiaData.FIELDS[0],
        data.acceptMatchResult.marshaller());
  }
}
