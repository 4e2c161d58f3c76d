package app.graphql;

import e.b.a.a.s;

/**
 * Resolver adapter that reads the response data with the moment mapper of
 * {@link FeedQuery.MomentNode.MomentNodeMapper}.
 */
public class ResolverAdapter2 implements s.a_2 {
  public final FeedQuery.MomentNode.MomentNodeMapper resolver;

  /**
   *
   * @param resolver {@link FeedQuery.MomentNode.MomentNodeMapper} resolver
   */
  public ResolverAdapter2(
      FeedQuery.MomentNode.MomentNodeMapper resolver) {
    this.resolver = resolver;
  }

  @Override 
  public Object a(String typeName, s reader) {
    // typeName is ignored; every object is read with the moment mapper.
    return resolver.asMomentMapper.a(reader);
  }
}
