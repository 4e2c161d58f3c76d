package app.graphql;

import e.b.a.a.s;

/**
 * Resolver adapter that reads the response data with the moment mapper of
 * {@link GetListByTopicQuery.FeedNode.Mapper}.
 */
public class HeaderResolverAdapter implements s.a_2 {
  public final GetListByTopicQuery.FeedNode.Mapper resolver;

  public HeaderResolverAdapter(
      GetListByTopicQuery.FeedNode.Mapper resolver) {
    this.resolver = resolver;
  }

  @Override 
  public Object a(String typeName, s reader) {
    // typeName is ignored; every object is read with the moment mapper.
    return resolver.asMomentFieldMapper.a(reader);
  }
}
