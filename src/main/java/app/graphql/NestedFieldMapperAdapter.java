package app.graphql;

import e.b.a.a.s;

/**
 * Field mapper adapter that reads each list item with the privilege mapper of the
 * {@link GetProductsQuery.Unit.UnitMapper} held by its {@link TopicMapperAdapter}.
 */
public class NestedFieldMapperAdapter implements s.d_2 {
  public final TopicMapperAdapter holder;

  /** Create response field mapper adapter
   *
   * @param holder parent {@link  TopicMapperAdapter}
   */
  public NestedFieldMapperAdapter(
          TopicMapperAdapter holder) {
    this.holder = holder;
  }

  @Override
  public Object a(s responseReader) {
    // Each call reaches through the holder to its mapper, so every list item is read by the same
    // privilegeMapper instance.
    return holder
        .mapper
        .privilegeMapper.a(responseReader);
  }
}
