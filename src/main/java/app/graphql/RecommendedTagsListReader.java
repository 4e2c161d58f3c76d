package app.graphql;

import e.b.a.a.s;

public class RecommendedTagsListReader implements s.c_2 {
  public final RecommendTagsQuery.Data.Mapper mapper;

  public RecommendedTagsListReader(
      RecommendTagsQuery.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(s.b_2 listItemReader) {
    // Each element is read as an object through ObjectReader2, which reaches back through this
    // object to the mapper.
    return (RecommendTagsQuery.RecommendedTag) ((e.b.a.e.f.a_2.a_3) listItemReader).a(new ObjectReader2(this));
  }
}
