/*
 * Reads a value by delegating to the searchFieldMapper of the given SearchQuery.Data.DataMapper
 * and returns the result unchanged.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedDetailsMapper implements s.d_2 {
  public final SearchQuery.Data.DataMapper dataMapper;

  public FeedDetailsMapper(SearchQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override public Object a(s reader) {
    return dataMapper.searchFieldMapper.a(reader);
  }
}
