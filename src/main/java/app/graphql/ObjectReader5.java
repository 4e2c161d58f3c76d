/*
 * Reads the payPreCheck object by handing the response reader to payPreCheckFieldMapper of the
 * supplied mapper, and returns its result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReader5 implements s.d_2 {
  public final PayPreCheckQuery.PayPreCheckData.PayPreCheckDataMapper mapper;

  public ObjectReader5(
      PayPreCheckQuery.PayPreCheckData.PayPreCheckDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(s responseReader) {
    return mapper.payPreCheckFieldMapper.a(responseReader);
  }
}
