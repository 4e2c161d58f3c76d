/*
 * Writes the payPreCheck object of a pay pre-check response under the first field, using that
 * object's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemMarshaller4 implements r {
  public final PayPreCheckQuery.PayPreCheckData data;

  public ItemMarshaller4(PayPreCheckQuery.PayPreCheckData data) {
    this.data = data;
  }

  @Override public void a(t writer) {
    writer.a(PayPreCheckQuery.PayPreCheckData.FIELDS[0], data.payPreCheck.marshaller());
  }
}
