/*
 * Writes a list of Double values one by one, casting the item writer to e.b.a.e.f.b_2.b_3 to reach
 * its writeDouble call.
 */
package app.graphql;

import e.b.a.a.t;

import java.math.BigDecimal;
import java.util.List;

public class DoubleListWriter implements t.b_2 {
  public DoubleListWriter(ProductsMarshaller productsMarshaller) {
  }

  @Override
  public void a(List items, t.a_2 listItemWriter) {
    final List<Double> realItems = items;
    for (Double item : realItems) {
      ((e.b.a.e.f.b_2.b_3) listItemWriter).writer.writeDouble(item);
    }
  }
}
