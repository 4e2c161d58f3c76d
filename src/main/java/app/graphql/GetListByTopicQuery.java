/*
 * Builds a GraphQL query that loads one topic by ID together with a page of its posts, and turns
 * the response into nested value classes. Callers fill a Builder with topicId and the optional
 * after, lat and lng values. The constructor checks them for null and stores them in Variables,
 * whose map holds topicId plus only those optional values whose b flag is set. On the response
 * side, Data.Mapper reads topicDetail, TopicDetail.Mapper reads postList and the MomentTopic
 * fragment, and PostList.Mapper reads pageInfo and edges. FeedEdge.Mapper and FeedNode.Mapper
 * produce the typed class when __typename is MomentFeedEdge or Moment, and otherwise keep only the
 * type name. Every value class caches its toString and hashCode in transient volatile fields,
 * which stay valid because each of its data fields is final.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.MomentTopic;
import app.data.model.RelationState;
import common.util.DisplayUtils;
import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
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

/**
 * 话题详情和动态列表
 */
public final class GetListByTopicQuery implements n_2 {
  // Whitespace is collapsed so the document is sent compactly
  public static final String queryDocument = ("query getListByTopic($after:String, $lat:Float, $lng:Float, $topicId:ID!) {\n"
      + "  topicDetail(topicId: $topicId) {\n"
      + "    __typename\n"
      + "    ...MomentTopic\n"
      + "    postList(after: $after, lat: $lat, lng: $lng) {\n"
      + "      __typename\n"
      + "      pageInfo {\n"
      + "        __typename\n"
      + "        endCursor\n"
      + "        hasNextPage\n"
      + "      }\n"
      + "      edges {\n"
      + "        __typename\n"
      + "        ... on MomentFeedEdge {\n"
      + "          cursor\n"
      + "          distance\n"
      + "          relation\n"
      + "          liked\n"
      + "          node {\n"
      + "            __typename\n"
      + "            ... on Moment {\n"
      + "              ...OlaaMoment\n"
      + "            }\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment MomentTopic on Topic {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  usedCount\n"
      + "  viewedCount\n"
      + "  album {\n"
      + "    __typename\n"
      + "    id\n"
      + "    mediumUrl\n"
      + "    originalUrl\n"
      + "    thumbnailUrl\n"
      + "    facecropUrl\n"
      + "  }\n"
      + "}\n"
      + "fragment OlaaMoment on Moment {\n"
      + "  __typename\n"
      + "  album {\n"
      + "    __typename\n"
      + "    facecropUrl\n"
      + "    id\n"
      + "    mediumUrl\n"
      + "    originalUrl\n"
      + "    smallUrl\n"
      + "    thumbnailUrl\n"
      + "  }\n"
      + "  createTime\n"
      + "  currentTime\n"
      + "  id\n"
      + "  latestLikedUser {\n"
      + "    __typename\n"
      + "    ...MomentUser\n"
      + "  }\n"
      + "  likedCount\n"
      + "  text\n"
      + "  user {\n"
      + "    __typename\n"
      + "    ...MomentUser\n"
      + "  }\n"
      + "  warning\n"
      + "  liked\n"
      + "  distance\n"
      + "  authoredBy\n"
      + "  momentType\n"
      + "  rankStatus\n"
      + "  hasSensitiveWords\n"
      + "  topic {\n"
      + "    __typename\n"
      + "    ...MomentTopic\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    id\n"
      + "    videoUrl\n"
      + "    coverUrl\n"
      + "    width\n"
      + "    height\n"
      + "    duration\n"
      + "  }\n"
      + "  address\n"
      + "}\n"
      + "fragment MomentUser on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  age\n"
      + "  gender\n"
      + "  online\n"
      + "  location\n"
      + "  religion\n"
      + "  official\n"
      + "  claw\n"
      + "  accountType\n"
      + "  avatar\n"
      + "  album {\n"
      + "    __typename\n"
      + "    id\n"
      + "    mediumUrl\n"
      + "    originalUrl\n"
      + "    thumbnailUrl\n"
      + "    facecropUrl\n"
      + "  }\n"
      + "  city\n"
      + "  vip\n"
      + "  blackStatus\n"
      + "}").replaceAll("\\s *", " ");

  /**
   * A single static instance shared by every query object and returned unchanged by name().
   */
  public static final m_2 operationName = new TopicListQuery();

  /**
   * Built once in the constructor and returned by d(), so every call to d() sees the same
   * Variables object.
   */
  public final Variables variables;

  /**
   * All four arguments must be non-null, including the wrappers for the optional values. The
   * Builder supplies f_2.a() for any of after, lat and lng the caller never sets, so these checks
   * only see null when the constructor is called directly with null, or when Builder.after(null)
   * was used.
   */
  public GetListByTopicQuery(f_2<String> after, f_2<Double> lat, f_2<Double> lng, String topicId) {
    DisplayUtils.checkNotNull(after, "after == null");
    DisplayUtils.checkNotNull(lat, "lat == null");
    DisplayUtils.checkNotNull(lng, "lng == null");
    DisplayUtils.checkNotNull(topicId, "topicId == null");
    // Variables reads after.b, lat.b and lng.b, so the checks above must run first; without them a
    // null wrapper would surface as a NullPointerException inside Variables rather than at the
    // named check here.
    variables = new Variables(after, lat, lng, topicId);
  }

  /**
   * Each call returns a fresh Builder with after, lat and lng set to f_2.a() and topicId left
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override public String a() {
    // Returns a fixed string that does not depend on the variables, so every instance of this
    // query returns the same value.
    return "215edc067a387db7d64b24071fb55f13d4b8353eceab35e39dbbfe3e3c1beed0";
  }

  @Override public String c() {
    // Returns queryDocument after the whitespace collapse: each whitespace character plus any
    // spaces following it becomes one space, so "{\n    __typename" is sent as "{ __typename".
    return queryDocument;
  }

  /**
   * Casts without a check, so passing any k_2.a_2 that is not a Data throws ClassCastException.
   */
  @Override public Object a(k_2.a_2 data) {
    return (Data) data;
  }

  @Override public m_2 name() {
    return operationName;
  }

  @Override public k_2.b_2 d() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call; reading the response starts from it and descends
   * through the nested mappers.
   */
  @Override public q<Data> b() {
    return new Data.Mapper();
  }

  /**
   * The fields are public, so they can be set directly as well as through the setters. build()
   * reads them at call time, so later changes to the builder do not touch a query that was already
   * built.
   */
  public static final class Builder {
    public f_2<String> after = f_2.a();

    public f_2<Double> latInput = f_2.a();

    public f_2<Double> lngInput = f_2.a();

    public String topicId;

    /**
     * Takes a raw Double and wraps it with f_2.a(lat), unlike after(), which takes an already
     * wrapped value. lng() follows the same pattern.
     */
    public Builder lat(Double lat) {
      this.latInput = f_2.a(lat);
      return this;
    }

    public Builder lng(Double lng) {
      this.lngInput = f_2.a(lng);
      return this;
    }

    /**
     * Stores the wrapper exactly as given. Passing null here replaces the default, and build()
     * then hands null to the constructor's checkNotNull.
     */
    public Builder after(f_2<String> after) {
      this.after = after;
      return this;
    }

    public Builder topicId(String topicId) {
      this.topicId = topicId;
      return this;
    }

    /**
     * topicId stays null unless topicId() was called. For example, builder().lat(31.2).build()
     * reaches the constructor's checkNotNull with a null topicId.
     */
    public GetListByTopicQuery build() {
      return new GetListByTopicQuery(after, latInput, lngInput, topicId);
    }
  }

  /**
   * Keeps each value as a field and also builds a map containing only the entries that take part
   * in the request.
   */
  public static final class Variables extends k_2.b_2 {
    public final f_2<String> after;

    public final f_2<Double> lat;

    public final f_2<Double> lng;

    public final String topicId;

    /**
     * LinkedHashMap keeps insertion order, so entries always follow the order after, lat, lng,
     * topicId. transient keeps the map out of Java serialization of this object.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(f_2<String> after, f_2<Double> lat, f_2<Double> lng, String topicId) {
      this.after = after;
      this.lat = lat;
      this.lng = lng;
      this.topicId = topicId;
      // Each optional value enters the map only when its b flag is true. For example, with after's
      // flag false and lat and lng flagged with 31.2 and 121.5, the map is {lat=31.2, lng=121.5,
      // topicId=...}, and there is no "after" key at all, which is not the same as a key mapped to
      // null.
      if (after.b) {
        valueMap.put("after", after.a);
      }
      if (lat.b) {
        valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        valueMap.put("lng", lng.a);
      }
      // topicId is put without any flag check, so it is the one key always present.
      valueMap.put("topicId", topicId);
    }

    /**
     * Each call creates a new GetListByTopicVariablesMarshaller bound to this object.
     */
    @Override public g_2 a() {
      return new GetListByTopicVariablesMarshaller(this);
    }

    /**
     * Returns a read-only view of valueMap, not a copy; calling put on it throws
     * UnsupportedOperationException.
     */
    @Override public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response, holding the single topicDetail selection.
   */
  public static class Data implements k_2.a_2 {
    /**
     * Has one entry. Its argument map binds topicDetail's topicId argument to the $topicId
     * variable, matching topicDetail(topicId: $topicId) in queryDocument. The double-brace
     * initialisers create anonymous HashMap subclasses, and each one is wrapped read-only.
     */
    public static final p[] fields = {
        p.e("topicDetail", "topicDetail", Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
          put("topicId", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
            put("kind", "Variable");
            put("variableName", "topicId");
          }}));
        }}), true, Collections.emptyList())
    };

    /**
     * May be null; equals and hashCode test it for null before use.
     */
    public final TopicDetail topicDetail;

    /**
     * Filled on the first toString call and reused afterwards. Two threads racing here may both
     * build the text, but because the field is final they store equal strings.
     */
    public transient volatile String cachedToString;

    /**
     * The separate hashCodeComputed flag means a hash that happens to be 0 is still cached,
     * instead of being recomputed on every call.
     */
    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Data(TopicDetail topicDetail) {
      this.topicDetail = topicDetail;
    }

    @Override public r a() {
      return new OptionalObjectWriter(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "topicDetail=" + topicDetail
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.topicDetail == null) ? (that.topicDetail == null) : this.topicDetail.equals(that.topicDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked number: with topicDetail null, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (topicDetail == null) ? 0 : topicDetail.hashCode();
        // cachedHashCode is written before the flag. Because the flag is volatile, a thread that
        // reads it as true also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads fields[0] through a ResultReader built around this mapper, which holds
     * topicDetailFieldMapper, and casts the result to TopicDetail.
     */
    public static final class Mapper implements q {
      public final TopicDetail.Mapper topicDetailFieldMapper = new TopicDetail.Mapper();

      @Override
      public Object a(s reader) {
        final p[] fields = Data.fields;
        // The reader passed in must be an e.b.a.e.f.a_2; any other s implementation makes this
        // cast throw ClassCastException.
        return new Data((TopicDetail) ((e.b.a.e.f.a_2) reader).a(fields[0], new ResultReader(this)));
      }
    }
  }

  /**
   * Fallback node for a __typename other than Moment. It keeps only the type name.
   */
  public static class AsFeedNode implements FeedNode {
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsFeedNode(String typename) {
      // typename is the only data field and must be non-null, so equals and hashCode dereference
      // it without a null check.
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
    }

    @Override
    public r marshaller() {
      return new StringFieldWriter(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsFeedNode{"
            + "__typename=" + typename
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFeedNode) {
        AsFeedNode that = (AsFeedNode) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<AsFeedNode> {
      @Override
      public AsFeedNode a(s reader) {
        final p[] fields = AsFeedNode.fields;
        // Reads only __typename; any other fields present on the node are skipped.
        String __typename = ((e.b.a.e.f.a_2) reader).d(fields[0]);
        return new AsFeedNode(__typename);
      }
    }
  }

  /**
   * Paging state for postList. endCursor may be null, while typename may not.
   */
  public static class PageInfo {
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
        p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String endCursor;

    public final boolean hasNextPage;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * hasNextPage is a primitive boolean, so it can never be null; only typename is checked.
     */
    public PageInfo(String typename, String endCursor, boolean hasNextPage) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    public r marshaller() {
      return new InputMarshaller2(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
            + "__typename=" + typename + ", "
            + "endCursor=" + endCursor + ", "
            + "hasNextPage=" + hasNextPage
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
            && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
            && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false. With typename hash T and a null
        // endCursor, h = ((1000003 ^ T) * 1000003 ^ 0) * 1000003 ^ 1231 when there is a next page,
        // so pages that differ only in hasNextPage hash differently.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<PageInfo> {
      @Override
      public PageInfo a(s reader) {
        // Reads the three values by index in the order of fields: typename, endCursor,
        // hasNextPage. The indices must stay aligned with the array above.
        final p[] fields = PageInfo.fields;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        return new PageInfo(
            realReader.d(fields[0]),
            realReader.d(fields[1]),
            realReader.a(fields[2])
        );
      }
    }
  }

  /**
   * Holds the topic's type name, its page of posts and the MomentTopic fragment data for the
   * topic.
   */
  public static class TopicDetail {
    /**
     * The postList entry binds its after, lat and lng arguments to the same-named variables,
     * mirroring postList(after: $after, lat: $lat, lng: $lng). The third entry repeats __typename
     * with the type list "Topic" and is the one passed when the fragments are read.
     */
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.e("postList", "postList", Collections.unmodifiableMap(new HashMap<String, Object>(3) {{
          put("after", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
            put("kind", "Variable");
            put("variableName", "after");
          }}));
          put("lat", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
            put("kind", "Variable");
            put("variableName", "lat");
          }}));
          put("lng", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
            put("kind", "Variable");
            put("variableName", "lng");
          }}));
        }}), true, Collections.emptyList()),
        p.a("__typename", "__typename", Arrays.asList("Topic"))
    };

    public final String typename;

    public final PostList postList;

    public final Fragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * typename and fragments are checked for null here, but postList is not, so a missing postList
     * is stored as null.
     */
    public TopicDetail(String typename, PostList postList, Fragments fragments) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.postList = postList;
      DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Static accessor that returns the same object as the public fragments field.
     */
    public static Fragments fragments(TopicDetail topicDetail) {
      return topicDetail.fragments;
    }

    public r marshaller() {
      return new TopicDetailMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "TopicDetail{"
            + "__typename=" + typename + ", "
            + "postList=" + postList + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TopicDetail) {
        TopicDetail that = (TopicDetail) o;
        return this.typename.equals(that.typename)
            && ((this.postList == null) ? (that.postList == null) : this.postList.equals(that.postList))
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (postList == null) ? 0 : postList.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<TopicDetail> {
      public final PostList.Mapper postListFieldMapper = new PostList.Mapper();

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TopicDetail a(s reader) {
        final p[] fields = TopicDetail.fields;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        // Reads typename first, then postList through ObjectReaderAdapter3, then fragments through
        // MomentTopicReader2. Both adapters are built around this mapper, which holds
        // postListFieldMapper and fragmentsFieldMapper.
        return new TopicDetail(
            realReader.d(fields[0]),
            (PostList) realReader.a(fields[1], new ObjectReaderAdapter3(this)),
            (Fragments) realReader.a(fields[2], new MomentTopicReader2(this))
        );
      }
    }

    /**
     * Wraps the MomentTopic fragment. Unlike AsMoment.Fragments, its constructor checks the value
     * for null.
     */
    public static class Fragments {
      public final MomentTopic momentTopic;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(MomentTopic momentTopic) {
        DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
        this.momentTopic = momentTopic;
      }

      public r marshaller() {
        return new PlaceDataMarshaller(this);
      }

      @Override public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "momentTopic=" + momentTopic
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.momentTopic.equals(that.momentTopic);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= momentTopic.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Holds only a MomentTopic.TopicMapper instance and declares no reading method of its own.
       */
      public static final class Mapper implements d_2<Fragments> {
        public final MomentTopic.TopicMapper momentTopicFieldMapper = new MomentTopic.TopicMapper();
      }
    }
  }

  /**
   * Common type for edge nodes. Each implementation supplies its own writer through marshaller().
   */
  public interface FeedNode {
    public static final class Mapper implements q<FeedNode> {
      public final AsMoment.Mapper asMomentFieldMapper = new AsMoment.Mapper();

      public final AsFeedNode.Mapper asFeedNodeFieldMapper = new AsFeedNode.Mapper();

      @Override
      public FeedNode a(s reader) {
        // Builds a new field descriptor listing only "Moment" on every call. A non-null result is
        // returned as is. Otherwise the AsFeedNode mapper reads just __typename, so the Moment
        // attempt must come first, or every node would lose its fragment data.
        p momentField = p.b("__typename", "__typename", Arrays.asList("Moment"));
        HeaderResolverAdapter momentReader = new HeaderResolverAdapter(this);
        e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        AsMoment asMoment = (AsMoment) realReader.a(momentField, momentReader);
        if (asMoment != null) {
          return asMoment;
        }
        // Not a Moment: keep only the type name
        return asFeedNodeFieldMapper.a(realReader);
      }
    }

    r marshaller();
  }

  /**
   * Node whose __typename matched Moment; fragments holds the OlaaMoment fragment data.
   */
  public static class AsMoment implements FeedNode {
    /**
     * The second entry names __typename again, this time with the type list "Moment", and is the
     * one used when the fragments are read.
     */
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.a("__typename", "__typename", Arrays.asList("Moment"))
    };

    public final String typename;

    public final Fragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsMoment(String typename, Fragments fragments) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public static Fragments fragments(AsMoment asMoment) {
      return asMoment.fragments;
    }

    @Override
    public r marshaller() {
      return new FragmentWriter(this);
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsMoment{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMoment) {
        AsMoment that = (AsMoment) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<AsMoment> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsMoment a(s reader) {
        final p[] fields = AsMoment.fields;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        // Reads typename, then fragments through a MomentFragmentsReader built around this mapper,
        // which holds fragmentsFieldMapper.
        return new AsMoment(
            realReader.d(fields[0]),
            (Fragments) realReader.a(fields[1], new MomentFragmentsReader(this))
        );
      }
    }

    /**
     * moment may be null, because the constructor does not check it, so equals and hashCode guard
     * against null.
     */
    public static class Fragments {
      public final Moment moment;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(Moment moment) {
        this.moment = moment;
      }

      public r marshaller() {
        return new MomentFragmentsMarshaller(this);
      }

      /**
       * The label "olaaMoment" follows the OlaaMoment fragment name in queryDocument rather than
       * the field name moment.
       */
      @Override public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "olaaMoment=" + moment
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.moment == null) ? (that.moment == null) : this.moment.equals(that.moment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (moment == null) ? 0 : moment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements d_2<Fragments> {
        public final Moment.MomentMapper momentFieldMapper = new Moment.MomentMapper();

        public Fragments a(s reader, String __typename) {
          // A Moment is read only when __typename is in Moment.POSSIBLE_TYPES. For any other type
          // name, no Moment fields are read and Fragments is built with moment set to null.
          Moment moment = Moment.POSSIBLE_TYPES.contains(__typename) ? momentFieldMapper.a(reader) : null;
          return new Fragments(moment);
        }
      }
    }
  }

  /**
   * Common type for postList edges, following the same typed-or-fallback pattern as FeedNode.
   */
  public interface FeedEdge {
    public static final class Mapper implements q<FeedEdge> {
      public final AsMomentFeedEdge.Mapper asMomentFeedEdgeFieldMapper = new AsMomentFeedEdge.Mapper();

      public final AsFeedEdge.Mapper asFeedEdgeFieldMapper = new AsFeedEdge.Mapper();

      @Override
      public FeedEdge a(s reader) {
        // Mirrors FeedNode.Mapper. It tries the MomentFeedEdge read first and returns that result
        // when it is non-null; otherwise it falls back to AsFeedEdge, which keeps only __typename.
        // This matches the "... on MomentFeedEdge" selection in queryDocument.
        p momentFeedEdgeField = p.b("__typename", "__typename", Arrays.asList("MomentFeedEdge"));
        FragmentResolverAdapter momentFeedEdgeReader = new FragmentResolverAdapter(this);
        e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        AsMomentFeedEdge asMomentFeedEdge = (AsMomentFeedEdge) realReader.a(momentFeedEdgeField, momentFeedEdgeReader);
        if (asMomentFeedEdge != null) {
          return asMomentFeedEdge;
        }
        // Not a MomentFeedEdge: keep only the type name
        return asFeedEdgeFieldMapper.a(realReader);
      }
    }

    r marshaller();
  }

  /**
   * Edge that matched MomentFeedEdge. It carries the paging cursor, distance, relation, liked flag
   * and the node.
   */
  public static class AsMomentFeedEdge implements FeedEdge {
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.f("cursor", "cursor", null, false, Collections.emptyList()),
        p.b("distance", "distance", null, false, Collections.emptyList()),
        p.f("relation", "relation", null, true, Collections.emptyList()),
        p.a("liked", "liked", null, true, Collections.emptyList()),
        p.e("node", "node", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String cursor;

    public final double distance;

    public final RelationState relation;

    public final Boolean liked;

    public final FeedNode node;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * typename and cursor must be non-null. relation, liked and node may be null, and distance is
     * a primitive double.
     */
    public AsMomentFeedEdge(String typename, String cursor, double distance, RelationState relation, Boolean liked, FeedNode node) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull(cursor, "cursor == null");
      this.cursor = cursor;
      this.distance = distance;
      this.relation = relation;
      this.liked = liked;
      this.node = node;
    }

    @Override
    public r marshaller() {
      return new AsMomentFeedEdgeMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsMomentFeedEdge{"
            + "__typename=" + typename + ", "
            + "cursor=" + cursor + ", "
            + "distance=" + distance + ", "
            + "relation=" + relation + ", "
            + "liked=" + liked + ", "
            + "node=" + node
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMomentFeedEdge) {
        AsMomentFeedEdge that = (AsMomentFeedEdge) o;
        // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0. This
        // agrees with Double.valueOf(distance).hashCode() used in hashCode.
        return this.typename.equals(that.typename)
            && this.cursor.equals(that.cursor)
            && Double.compare(this.distance, that.distance) == 0
            && ((this.relation == null) ? (that.relation == null) : this.relation.equals(that.relation))
            && ((this.liked == null) ? (that.liked == null) : this.liked.equals(that.liked))
            && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(distance).hashCode();
        h *= 1000003;
        h ^= (relation == null) ? 0 : relation.hashCode();
        h *= 1000003;
        h ^= (liked == null) ? 0 : liked.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<AsMomentFeedEdge> {
      public final FeedNode.Mapper nodeFieldMapper = new FeedNode.Mapper();

      @Override
      public AsMomentFeedEdge a(s reader) {
        final p[] fields = AsMomentFeedEdge.fields;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        // Values are read in the order of fields. The index used for each value must match its
        // position in the array.
        String typename = realReader.d(fields[0]);
        String cursor = realReader.d(fields[1]);
        double distance = realReader.b(fields[2]);
        String rawRelation = realReader.d(fields[3]);
        // The raw relation string goes to RelationState.fromValue only when it is non-null, so a
        // missing relation stays null.
        RelationState relation = rawRelation != null ? RelationState.fromValue(rawRelation) : null;
        Boolean liked = realReader.a(fields[4]);
        // node is read through a ValueReaderDelegate built around this mapper, which holds
        // nodeFieldMapper.
        FeedNode node = (FeedNode) realReader.a(fields[5], new ValueReaderDelegate(this));
        return new AsMomentFeedEdge(typename, cursor, distance, relation, liked, node);
      }
    }
  }

  /**
   * Fallback edge for a __typename other than MomentFeedEdge. It keeps only the type name.
   */
  public static class AsFeedEdge implements FeedEdge {
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsFeedEdge(String typename) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
    }

    @Override
    public r marshaller() {
      return new NameMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsFeedEdge{"
            + "__typename=" + typename
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFeedEdge) {
        AsFeedEdge that = (AsFeedEdge) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<AsFeedEdge> {
      @Override
      public AsFeedEdge a(s reader) {
        final p[] fields = AsFeedEdge.fields;
        return new AsFeedEdge(
            ((e.b.a.e.f.a_2) reader).d(fields[0])
        );
      }
    }
  }

  /**
   * One page of posts: pageInfo for paging and the list of edges.
   */
  public static class PostList {
    public static final p[] fields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
        p.d("edges", "edges", null, true, Collections.emptyList())
    };

    public final String typename;

    public final PageInfo pageInfo;

    public final List<FeedEdge> edges;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * pageInfo must be non-null, while edges may be null. edges is stored as given, not copied, so
     * later changes to the caller's list show through this object.
     */
    public PostList(String typename, PageInfo pageInfo, List<FeedEdge> edges) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public r marshaller() {
      return new MomentMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "PostList{"
            + "__typename=" + typename + ", "
            + "pageInfo=" + pageInfo + ", "
            + "edges=" + edges
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostList) {
        PostList that = (PostList) o;
        return this.typename.equals(that.typename)
            && this.pageInfo.equals(that.pageInfo)
            && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the same edges in a different order give a
        // different hash. A null list contributes 0.
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements q<PostList> {
      public final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      public final FeedEdge.Mapper feedEdgeFieldMapper = new FeedEdge.Mapper();

      @Override
      public PostList a(s reader) {
        final p[] fields = PostList.fields;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        String typename = realReader.d(fields[0]);
        PageInfo pageInfo = (PageInfo) realReader.a(fields[1], new ItemFieldReader2(this));
        // The raw List is assigned without any element type check, so each element is whatever the
        // MomentFieldReader adapter produced through feedEdgeFieldMapper.
        List edges = realReader.a(fields[2], new MomentFieldReader(this));
        return new PostList(typename, pageInfo, edges);
      }
    }
  }
}
