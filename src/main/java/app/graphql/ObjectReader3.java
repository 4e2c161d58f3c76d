/*
 * Reads the chat history object by passing the response reader to the chatHistoryMapper of the
 * given DataMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReader3 implements s.d_2 {
  public final ChatHistoryQuery.Data.DataMapper mapper;

  public ObjectReader3(
      ChatHistoryQuery.Data.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(s responseReader) {
    return mapper.chatHistoryMapper.a(responseReader);
  }
}
