package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatHistoryMarshaller implements r {
  public final ChatHistoryQuery.ChatHistory chatHistory;

  public ChatHistoryMarshaller(ChatHistoryQuery.ChatHistory chatHistory) {
    this.chatHistory = chatHistory;
  }

  @Override
  public void a(t writer) {
    final p $fieldValue = ChatHistoryQuery.ChatHistory.PROPERTIES[0];
    // The type name is written first. The fragment marshaller then writes to the same writer,
    // mirroring the order in ChatHistoryMapper.
    final String $fieldValue2 = chatHistory.__typename;
    ((e.b.a.e.f.b_2) writer).b($fieldValue, $fieldValue2);
    ChatHistoryQuery.ChatHistory.fragmentsOf(chatHistory).makeMarshaller().a(writer);
  }
}
