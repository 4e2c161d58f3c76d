/*
 * Writes a ChatHistory back out: first its __typename under the first property, then the fields of
 * its fragment through the fragment's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ChatHistoryMarshaller implements r {
  public final ChatHistoryQuery.ChatHistory chatHistory;

  public ChatHistoryMarshaller(ChatHistoryQuery.ChatHistory chatHistory) {
    this.chatHistory = chatHistory;
  }

  @Override
  public void a(t writer) {
    ((e.b.a.e.f.b_2) writer).b(ChatHistoryQuery.ChatHistory.PROPERTIES[0], chatHistory.__typename);
    ChatHistoryQuery.ChatHistory.fragmentsOf(chatHistory).makeMarshaller().a(writer);
  }
}
