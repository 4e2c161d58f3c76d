package app.graphql;

import e.b.a.a.s;

/**
 * Resolver adapter that reads the response data with the topic card mapper of
 * {@link FeedQuery.TopicCardNode.TopicCardNodeMapper}.
 */
public class OwnerResolverAdapter implements s.a_2 {
  public final FeedQuery.TopicCardNode.TopicCardNodeMapper resolver;

  /** @param resolver {@link FeedQuery.TopicCardNode.TopicCardNodeMapper} resolver */
  public OwnerResolverAdapter(
          FeedQuery.TopicCardNode.TopicCardNodeMapper resolver) {
    this.resolver = resolver;
  }

  @Override 
  public Object a(String typeName, s reader) {
    // typeName is not consulted; every object is read with the topic card mapper held by the
    // parent mapper.
    return resolver.asTopicCardMapper.a(reader);
  }
}
