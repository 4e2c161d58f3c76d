package app.graphql;

import e.b.a.a.s;

/**
 * Resolver adapter that reads the response data with the flash chat card mapper of
 * {@link FeedQuery.VallaRiaCardNode.VallaRiaCardNodeMapper}.
 */
public class AlbumResolverAdapter implements s.a_2 {
  public final FeedQuery.VallaRiaCardNode.VallaRiaCardNodeMapper resolver;

  /** @param resolver {@link FeedQuery.VallaRiaCardNode.VallaRiaCardNodeMapper} resolver */
  public AlbumResolverAdapter(
          FeedQuery.VallaRiaCardNode.VallaRiaCardNodeMapper resolver) {
    this.resolver = resolver;
  }

  @Override 
  public Object a(String typeName, s reader) {
    // typeName is not consulted; every object is read with the flash chat card mapper held by the
    // parent mapper.
    return resolver.asVallaRiaCardMapper.a(reader);
  }
}
