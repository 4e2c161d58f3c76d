/*
 * Reads a value by delegating to the edgeFieldMapper of the source held by the given
 * ConditionalReaderAdapter, returning it unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class ProductMapper implements s.d_2 {
  public final ConditionalReaderAdapter conditionalReaderAdapter;

  public ProductMapper(ConditionalReaderAdapter conditionalReaderAdapter) {
    this.conditionalReaderAdapter = conditionalReaderAdapter;
  }

  @Override public Object a(s reader) {
    return conditionalReaderAdapter.source.edgeFieldMapper.a(reader);
  }
}
