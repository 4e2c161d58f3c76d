package app.graphql;

import e.b.a.a.s;

/**
 * List item mapper adapter that reads each item of the list through a
 * {@link NestedFieldMapperAdapter} backed by this adapter's {@link GetProductsQuery.Unit.UnitMapper}.
 */
public class TopicMapperAdapter implements s.c_2 {
  public final GetProductsQuery.Unit.UnitMapper mapper;

  /** Create response field mapper adapter
   *
   * @param mapper parent {@link GetProductsQuery.Unit.UnitMapper} mapper
   */
  public TopicMapperAdapter(
          GetProductsQuery.Unit.UnitMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(s.b_2 listReader) {
    // Each item gets a fresh NestedFieldMapperAdapter over this adapter. A result that is not a
    // Privilege throws ClassCastException.
    return (GetProductsQuery.Privilege) ((e.b.a.e.f.a_2.a_3) listReader).a(new NestedFieldMapperAdapter(this));
  }
}
