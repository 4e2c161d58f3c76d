/*
 * Supplies the fixed operation name recommendTags for its operation.
 */
package app.graphql;

public final class RecommendTagsOperationName implements e.b.a.a.m_2 {
  @Override
  public String name() {
    return "recommendTags";
  }
}
