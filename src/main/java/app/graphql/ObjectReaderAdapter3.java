package app.graphql;

import e.b.a.a.s;

/**
 * A delegate ObjectReader that uses an {@link GetListByTopicQuery.TopicDetail.Mapper} to
 * read objects.
 */
public class ObjectReaderAdapter3 implements s.d_2 {
  public final GetListByTopicQuery.TopicDetail.Mapper reader;

  public ObjectReaderAdapter3(GetListByTopicQuery.TopicDetail.Mapper reader) {
    this.reader = reader;
  }

  @Override
  public Object a(s responseReader) {
    // Delegates to the mapper's postListMapper field rather than to the Mapper itself.
    return reader.postListFieldMapper.a(responseReader);
  }
}
