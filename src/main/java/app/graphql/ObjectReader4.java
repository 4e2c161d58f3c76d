/*
 * Reads one node object by passing the response reader to the nodeMapper of the given
 * ItemListReader.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReader4 implements s.d_2 {
  public final ItemListReader listReader;

  public ObjectReader4(
      ItemListReader listReader) {
    this.listReader = listReader;
  }

  @Override
  public Object a(s responseReader) {
    return listReader.nodeMapper.a(responseReader);
  }
}
