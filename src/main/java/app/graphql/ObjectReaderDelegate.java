/*
 * Reads the replyGuide object of SayHiQuery data by delegating to the DataMapper's
 * replyGuideFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReaderDelegate implements s.d_2 {
  public final SayHiQuery.Data.DataMapper reader;

  public ObjectReaderDelegate(SayHiQuery.Data.DataMapper reader) {
    this.reader = reader;
  }

  @Override
  public Object a(s responseReader) {
    return reader.replyGuideFieldMapper.a(responseReader);
  }
}
