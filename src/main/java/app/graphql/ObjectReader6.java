package app.graphql;

import e.b.a.a.s;

public class ObjectReader6 implements s.c_2 {
  public final RecommendTagsQuery.RecommendTagsData.RecommendTagsDataMapper mapper;

  public ObjectReader6(
      RecommendTagsQuery.RecommendTagsData.RecommendTagsDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(s.b_2 listItemReader) {
    // Each element is read as an object through ObjectReader2, which reaches back through this
    // object to the mapper.
    return (RecommendTagsQuery.RecommendTag) listItemReader.a(new ObjectReader2(this));
  }
}
