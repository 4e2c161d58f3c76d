/*
 * Supplies the fixed operation name feed for the feed query.
 */
package app.graphql;

public final class FeedOperationName implements e.b.a.a.m_2 {
  @Override
  public String name() {
    return "feed";
  }
}
