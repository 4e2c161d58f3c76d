/*
 * Defines the getChatHistory query, which sends one PullRequest as queryParam and reads back a
 * chatHistory object that may be null, carrying a __typename plus the ChatHistory fragment.
 * Reading runs Data.DataMapper, then ChatHistory.ChatHistoryMapper, then Fragments, with
 * ObjectReader3 and ChatHistoryReader2 each constructed around the mapper that creates them.
 * Writing runs the other way through Data.a(), ChatHistory.makeMarshaller and
 * Fragments.makeMarshaller. Each value class caches its hashCode and toString in volatile
 * transient fields that are filled on first use.
 */
package app.graphql;

import app.data.model.PullRequest;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatHistoryQuery implements e.b.a.a.n_2 {
  /**
   * The fragment definition travels in the same string after the operation, so the ...ChatHistory
   * spread has its definition in the one document; whitespace collapses the same way as in the
   * other operations, leaving a single line.
   */
  public static final String QUERY_DOCUMENT = ("query getChatHistory($queryParam:ChatHistoryQueryParam!) {\n"
      + "  chatHistory(queryParam:$queryParam) {\n"
      + "    __typename\n"
      + "    ...ChatHistory\n"
      + "  }\n"
      + "}\n"
      + "fragment ChatHistory on ChatHistoryWrapper {\n"
      + "  __typename\n"
      + "  records {\n"
      + "    __typename\n"
      + "    id\n"
      + "    fr\n"
      + "    to\n"
      + "    messageType\n"
      + "    time\n"
      + "    data {\n"
      + "      __typename\n"
      + "      audioTime\n"
      + "      coverUrl\n"
      + "      dataType\n"
      + "      text\n"
      + "      thumbUrl\n"
      + "      url\n"
      + "      videoTime\n"
      + "      whRatio\n"
      + "      isPrivileged\n"
      + "      arg1\n"
      + "      arg2\n"
      + "      data\n"
      + "      greetingType\n"
      + "      reference {\n"
      + "        __typename\n"
      + "        ... on GreetingMomentInfo {\n"
      + "          id\n"
      + "          thumbUrl\n"
      + "        }\n"
      + "        ... on GreetingTextInfo {\n"
      + "          text\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  userId\n"
      + "}").replaceAll("\\s *", " ");

  public static final e.b.a.a.m_2 OPERATION_NAME = new GetChatHistoryOperationName();

  public final ChatHistoryQuery.Variables variables;

  public ChatHistoryQuery(PullRequest queryParam) {
    // queryParam is checked here because Variables stores it without a check.
    AppContext.DisplayUtils.checkNotNull(queryParam, "queryParam == null");
    variables = new ChatHistoryQuery.Variables(queryParam);
  }

  @Override
  public String a() {
    return "5667e974091bc99425920e7bb59bf348ec81df0f69d098084cbf2466b1421789";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  @Override
  public q<ChatHistoryQuery.Data> b() {
    return new ChatHistoryQuery.Data.DataMapper();
  }

  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (ChatHistoryQuery.Data) data;
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static ChatHistoryQuery.Builder newBuilder() {
    return new ChatHistoryQuery.Builder();
  }

  public static final class Builder {
    public PullRequest queryParam;
  }

  /**
   * Exposes queryParam under the key queryParam, the same variable name the Data argument map
   * refers to.
   */
  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final PullRequest queryParam;

    public Variables(PullRequest queryParam) {
      this.queryParam = queryParam;

      // The map holds the PullRequest object itself, not a flattened form of it.
      this.valueMap.put("queryParam", queryParam);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e.b.a.a.g_2 a() {
      return new QueryParamWriter(Variables.this);
    }

  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] PROPERTIES;

    static {
      // Binds the chatHistory field's queryParam argument to the queryParam variable, in the same
      // kind/variableName shape as the other operations.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> queryParamArgument = new HashMap<>(2);
      queryParamArgument.put("kind", "Variable");
      queryParamArgument.put("variableName", "queryParam");
      arguments.put("queryParam", Collections.unmodifiableMap(queryParamArgument));
      PROPERTIES = new p[] {
        p.e("chatHistory", "chatHistory", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    /**
     * May be null; equals, hashCode and toString each treat null as an ordinary value.
     */
    public final ChatHistoryQuery.ChatHistory chatHistory;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public Data(ChatHistoryQuery.ChatHistory chatHistory) {
      this.chatHistory = chatHistory;
    }

    public ChatHistoryQuery.ChatHistory chatHistory() {
      return chatHistory;
    }

    @Override
    public r a() {
      return new NullableObjectMarshaller2(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatHistoryQuery.Data) {
        ChatHistoryQuery.Data that = (ChatHistoryQuery.Data) o;
        // Null-safe comparison: two Data objects that both hold a null chatHistory are equal.
        return (this.chatHistory == null) ? (that.chatHistory == null) : this.chatHistory.equals(that.chatHistory);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Null contributes 0, so a Data with no chatHistory hashes to 1000003.
        h ^= (chatHistory == null) ? 0 : chatHistory.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "chatHistory=" + chatHistory
            + "}";
      }
      return toStringCache;
    }

    public static final class DataMapper implements q {
      /**
       * One mapper instance per DataMapper; ObjectReader3 receives this DataMapper, from which
       * chatHistoryMapper is reachable.
       */
      public final ChatHistoryQuery.ChatHistory.ChatHistoryMapper chatHistoryMapper = new ChatHistoryQuery.ChatHistory.ChatHistoryMapper();

      @Override
      public Object a(s responseReader) {
        // A fresh ObjectReader3 is created on each read, tied to this DataMapper.
        ObjectReader3 chatHistoryReader = new ObjectReader3(this);
        final ChatHistoryQuery.ChatHistory chatHistory = (ChatHistoryQuery.ChatHistory) ((e.b.a.e.f.a_2) responseReader).a(PROPERTIES[0], chatHistoryReader);
        return new ChatHistoryQuery.Data(chatHistory);
      }
    }
  }

  public static class ChatHistory {
    /**
     * Index 0 is the plain __typename string; index 1 is a second descriptor on the same name
     * listing ChatHistoryWrapper, through which the mapper reads the Fragments object.
     */
    public static final p[] PROPERTIES = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("ChatHistoryWrapper"))
    };

    public final String __typename;

    public final ChatHistoryQuery.ChatHistory.Fragments fragments;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public ChatHistory(String __typename, ChatHistoryQuery.ChatHistory.Fragments fragments) {
      // Both arguments go through the null check, which is why equals, hashCode and toString below
      // dereference them without guards.
      AppContext.DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      AppContext.DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Static accessor used by ChatHistoryMarshaller; it returns the same object as fragments().
     */
    public static ChatHistoryQuery.ChatHistory.Fragments fragmentsOf(ChatHistoryQuery.ChatHistory chatHistory) {
      return chatHistory.fragments;
    }

    public ChatHistoryQuery.ChatHistory.Fragments fragments() {
      return fragments;
    }

    public r makeMarshaller() {
      return new ChatHistoryMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatHistoryQuery.ChatHistory) {
        ChatHistoryQuery.ChatHistory that = (ChatHistoryQuery.ChatHistory) o;
        return this.__typename.equals(that.__typename)
             && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The mix is h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int
        // overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "ChatHistory{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    public static final class ChatHistoryMapper implements q<ChatHistoryQuery.ChatHistory> {
      public final ChatHistoryQuery.ChatHistory.Fragments.FragmentsMapper fragmentsMapper = new ChatHistoryQuery.ChatHistory.Fragments.FragmentsMapper();

      @Override
      public ChatHistoryQuery.ChatHistory a(s responseReader) {
        final e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
        // The reader receives __typename from PROPERTIES[0] and then the fragment from
        // PROPERTIES[1], the same order ChatHistoryMarshaller writes them.
        final String __typename = reader.d(PROPERTIES[0]);
        // ChatHistoryReader2 gets this mapper, through which fragmentsMapper is reached.
        final ChatHistoryQuery.ChatHistory.Fragments fragments = (ChatHistoryQuery.ChatHistory.Fragments) reader.a(PROPERTIES[1], new ChatHistoryReader2(this));
        return new ChatHistoryQuery.ChatHistory(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment object, null-checked at construction so equals and hashCode call
     * it directly.
     */
    public static class Fragments {
      public final app.bridge.ChatHistory chatHistory;

      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeComputed;

      public Fragments(app.bridge.ChatHistory chatHistory) {
        AppContext.DisplayUtils.checkNotNull(chatHistory, "chatHistory == null");
        this.chatHistory = chatHistory;
      }

      public app.bridge.ChatHistory chatHistory() {
        return chatHistory;
      }

      public r makeMarshaller() {
        // Writing the fragment's fields is handed to ChatHistoryFieldWriter, built around this
        // holder.
        return new ChatHistoryFieldWriter(this);
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.chatHistory.equals(that.chatHistory);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= chatHistory.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "chatHistory=" + chatHistory
              + "}";
        }
        return toStringCache;
      }

      public static final class FragmentsMapper implements e.b.a.a.d_2<ChatHistoryQuery.ChatHistory.Fragments> {
        /**
         * Holds the mapper for the app.bridge.ChatHistory fragment, created once per
         * FragmentsMapper.
         */
        public final app.bridge.ChatHistory.ChatHistoryMapper chatHistoryMapper = new app.bridge.ChatHistory.ChatHistoryMapper();
      }
    }
  }

}
