/*
 * Describes the getChatHistories query: it holds the query text, a fixed id, the operation name
 * and variables built from a list of PullRequest parameters, and hands out a mapper that turns the
 * response into typed objects. The list is stored under the key queryParam, which the document
 * passes to the chatHistories argument queryParams. GetChatHistoriesDataMapper reads the
 * chatHistories list, and each element becomes a ChatHistory that keeps its __typename and wraps
 * an app.bridge.ChatHistory fragment. Unlike the element classes, the top-level data class accepts
 * a null list.
 */
package app.graphql;

import app.data.model.PullRequest;
import app.util.LogHelper;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetChatHistoriesQuery implements e.b.a.a.n_2 {
  public static final String OPERATION_ID =
      "6b3635025d362b4245e6d12b79ee08fac37e09623e585b571ee63b807a85618c";

  // Line breaks and indentation are collapsed into single spaces.
  public static final String QUERY_DOCUMENT = ("query getChatHistories($queryParam:[ChatHistoryQueryParam]!) {\n"
      + "  chatHistories(queryParams:$queryParam) {\n"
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

  public static final e.b.a.a.m_2 OPERATION_NAME = new GetChatHistoriesOperation();

  public final GetChatHistoriesVariables variables;

  /**
   * Only the list is checked, not its elements, which fits the nullable item type in
   * [ChatHistoryQueryParam]!.
   */
  public GetChatHistoriesQuery(List<PullRequest> queryParam) {
    DisplayUtils.checkNotNull(queryParam, "queryParam == null");
    variables = new GetChatHistoriesVariables(queryParam);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  /**
   * Returns the one variables object made in the constructor, not a new one per call.
   */
  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  /**
   * New response mapper per call, each with its own ChatHistoryMapper.
   */
  @Override
  public q<GetChatHistoriesData> b() {
    return new GetChatHistoriesData.GetChatHistoriesDataMapper();
  }

  /**
   * Only a cast: a non-null value of another class raises ClassCastException; null passes through.
   */
  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (GetChatHistoriesData) data;
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public List<PullRequest> queryParam;
  }

  /**
   * The map key is the variable name queryParam from $queryParam, not the argument name
   * queryParams.
   */
  public static final class GetChatHistoriesVariables extends e.b.a.a.k_2.b_2 {
    public final List<PullRequest> queryParam;

    /**
     * Insertion-ordered, left out of Java serialization, and filled only in the constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public GetChatHistoriesVariables(List<PullRequest> queryParam) {
      this.queryParam = queryParam;
      this.valueMap.put("queryParam", queryParam);
    }

    /**
     * Read-only view of valueMap; callers cannot change the variables through it.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e.b.a.a.g_2 a() {
      return new QueryParamMarshaller(this);
    }
  }

  public static class GetChatHistoriesData implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;

    static {
      p[] fields = new p[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> variable = new HashMap<>(2);
      variable.put("kind", "Variable");
      variable.put("variableName", "queryParam");
      arguments.put("queryParams", Collections.unmodifiableMap(variable));
      fields[0] = p.d("chatHistories", "chatHistories", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * May be null, since the constructor does not check it; equals and hashCode handle that case.
     */
    public final List<ChatHistory> chatHistories;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    /**
     * Set after hashCodeCache is written; both are volatile, so a thread that sees true also sees
     * the stored hash.
     */
    public transient volatile boolean hashCodeComputed;

    public GetChatHistoriesData(List<ChatHistory> chatHistories) {
      this.chatHistories = chatHistories;
    }

    /**
     * Returns the stored reference, not a copy, and may return null.
     */
    public List<ChatHistory> chatHistories2() {
      return this.chatHistories;
    }

    @Override
    public r a() {
      return new BlockMarshaller(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("Data{chatHistories="), chatHistories, "}");
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetChatHistoriesData) {
        GetChatHistoriesData that = (GetChatHistoriesData) o;
        // Two null lists are equal; otherwise List.equals compares the elements pairwise in order.
        return this.chatHistories == null ? that.chatHistories == null : this.chatHistories.equals(that.chatHistories);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null list counts as 0, so its hash is 1000003 ^ 0 = 1000003; otherwise the list's own
      // hash is XORed in.
      if (!hashCodeComputed) {
        final int prime = 1000003;
        int result = 1;
        result = (prime * result) ^ (chatHistories == null ? 0 : chatHistories.hashCode());
        hashCodeCache = result;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads FIELDS[0] as a list through ListReader2, which receives this mapper and so its
     * chatHistoryMapper; the resulting list goes straight into GetChatHistoriesData.
     */
    public static final class GetChatHistoriesDataMapper implements q {
      public final ChatHistory.ChatHistoryMapper chatHistoryMapper = new ChatHistory.ChatHistoryMapper();

      @Override
      public Object a(s reader) {
        return new GetChatHistoriesData(((e.b.a.e.f.a_2) reader).a(FIELDS[0], new ListReader2(this)));
      }
    }
  }

  public static class ChatHistory {
    /**
     * Index 0 is read as the __typename string; index 1 carries the type list
     * ["ChatHistoryWrapper"], matching fragment ChatHistory on ChatHistoryWrapper, and is used to
     * read the fragments.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("ChatHistoryWrapper"))
    };

    public final String typename;

    public final ChatHistoryFragments fragments;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * Both fields go through the null check, the type name first.
     */
    public ChatHistory(String typename, ChatHistoryFragments fragments) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * The static and instance accessors return the same fragments object; the static one
     * dereferences its argument, so null gives NullPointerException.
     */
    public static ChatHistoryFragments fragmentsOf(ChatHistory chatHistory) {
      return chatHistory.fragments;
    }

    public ChatHistoryFragments fragments() {
      return this.fragments;
    }

    public r marshaller() {
      return new StringFieldWriter2(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("ChatHistory{__typename=").append(this.typename).append(", fragments="), this.fragments, "}");
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatHistory) {
        ChatHistory that = (ChatHistory) o;
        return this.typename.equals(that.typename)
           && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        final int prime = 1000003;
        int result = 1;
        result = (prime * result) ^ typename.hashCode();
        // With typename hash a and fragments hash b the value is (1000003 × (1000003 ^ a)) ^ b,
        // with int overflow wrapping.
        result = (prime * result) ^ fragments.hashCode();
        hashCodeCache = result;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Left-to-right argument evaluation reads the type name from FIELDS[0] before the fragments
     * from FIELDS[1] through ChatHistoryResolverAdapter.
     */
    public static final class ChatHistoryMapper implements q<ChatHistory> {
      public final ChatHistoryFragments.ChatHistoryFragmentsMapper fragmentsMapper = new ChatHistoryFragments.ChatHistoryFragmentsMapper();

      @Override
      public ChatHistory a(s reader) {
        return new ChatHistory(((e.b.a.e.f.a_2) reader).d(FIELDS[0]), (ChatHistoryFragments) ((e.b.a.e.f.a_2) reader).a(FIELDS[1], new ChatHistoryResolverAdapter(this)));
      }
    }


    public static class ChatHistoryFragments {
      /**
       * Written with its full name because inside this nested class the simple name ChatHistory
       * means the enclosing GetChatHistoriesQuery.ChatHistory.
       */
      public final app.bridge.ChatHistory chatHistory;

      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeComputed;

      public ChatHistoryFragments(app.bridge.ChatHistory chatHistory) {
        DisplayUtils.checkNotNull(chatHistory, "chatHistory == null");
        this.chatHistory = chatHistory;
      }

      public app.bridge.ChatHistory chatHistory() {
        return this.chatHistory;
      }

      public r marshaller() {
        return new OptionalFragmentWriter2(this);
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("Fragments{chatHistory="), chatHistory, "}");
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChatHistoryFragments) {
          ChatHistoryFragments that = (ChatHistoryFragments) o;
          // Equality and hashCode both depend only on the wrapped app.bridge.ChatHistory.
          return this.chatHistory.equals(that.chatHistory);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          final int prime = 1000003;
          int result = 1;
          result = (prime * result) ^ chatHistory.hashCode();
          hashCodeCache = result;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      /**
       * Holds one app.bridge.ChatHistory.ChatHistoryMapper, made along with each fragments mapper.
       */
      public static final class ChatHistoryFragmentsMapper implements e.b.a.a.d_2<ChatHistoryFragments> {
        public final app.bridge.ChatHistory.ChatHistoryMapper chatHistoryFieldMapper = new app.bridge.ChatHistory.ChatHistoryMapper();
      }
    }
  }
}
