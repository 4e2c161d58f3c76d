/*
 * Reads an object by handing the response reader to the recommendedTagFieldMapper reached through
 * the given list reader's mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReader2 implements s.d_2 {
  public final RecommendedTagsListReader reader;

  public ObjectReader2(
      RecommendedTagsListReader reader) {
    this.reader = reader;
  }

  @Override
  public Object a(s responseReader) {
    return reader.mapper.recommendedTagFieldMapper.a(responseReader);
  }
}
