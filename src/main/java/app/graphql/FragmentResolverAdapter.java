package app.graphql;

import e.b.a.a.s;

/**
 * Resolver adapter that reads the response data with the moment feed edge mapper of
 * {@link GetListByTopicQuery.FeedEdge.Mapper}.
 */
public class FragmentResolverAdapter implements s.a_2 {
  public final GetListByTopicQuery.FeedEdge.Mapper resolver;

  /** Create resolver adapter
   *
   * @param resolver {@link GetListByTopicQuery.FeedEdge.Mapper} resolver
   */
  public FragmentResolverAdapter(
      GetListByTopicQuery.FeedEdge.Mapper resolver) {
    this.resolver = resolver;
  }

  @Override 
  public Object a(String typeName, s reader) {
    // typeName is not consulted; every object is read with the moment feed edge mapper held by the
    // parent mapper.
    return resolver.asMomentFeedEdgeFieldMapper.a(reader);
  }
}
