package app.graphql;

import e.b.a.a.s;

public class ObjectReader2 implements s.d_2 {
  public final ObjectReader6 reader;

  public ObjectReader2(
      ObjectReader6 reader) {
    this.reader = reader;
  }

  @Override
  public Object a(s responseReader) {
    // Reaches the recommendTag mapper through the list reader that created this object.
    return reader.mapper.recommendTagFieldMapper.a(responseReader);
  }
}
