/*
 * Defines one GraphQL query operation that asks for a page of posts for a user, with an optional
 * cursor and coordinates, and turns the response into value objects with final fields. A caller
 * builds the query through Builder or the constructor, and Variables keeps the inputs as a
 * name-to-value map that leaves out unset optional inputs. The operation hands out its document
 * text, a fixed identifier, its name, its variables and a Data mapper. The mappers nest: Data
 * reads postList, PostList reads pageInfo and edges, each edge becomes a moment-action edge or a
 * general edge, and each edge's node becomes a moment, a user or a general node. Every response
 * type caches its toString and hashCode after first use.
 */
package app.graphql;

import app.bridge.Moment;
import app.bridge.OlaaUser;
import app.data.model.ContentType;
import app.data.model.RelationState;
import c.A.N;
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
 * Each override here returns either a constant or a value held by this instance, so repeated calls
 * on one query object give the same document, identifier, name and variables.
 */
public final class PostListQuery implements n_2 {
  // Whitespace runs are collapsed to single spaces before the document is used.
  public static final String QUERY_DOCUMENT = ("query getListByTyep($after:String, $lat:Float, $lng:Float, $ptype: PostType!, $uid:ID!) {\n"
      + "  postList(after: $after, lat: $lat, lng: $lng, ptype: $ptype, userId: $uid) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      endCursor\n"
      + "      hasNextPage\n"
      + "    }\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      ... on MomentActionEdge {\n"
      + "        cursor\n"
      + "        distance\n"
      + "        likedAt\n"
      + "        relation\n"
      + "        node {\n"
      + "          __typename\n"
      + "          ... on Moment {\n"
      + "            ...OlaaMoment\n"
      + "          }\n"
      + "          ... on User {\n"
      + "            ...OlaaUser\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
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
      + "fragment OlaaUser on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  age\n"
      + "  gender\n"
      + "  birthdayDate\n"
      + "  createdAt\n"
      + "  online\n"
      + "  lastOnlineTime\n"
      + "  career\n"
      + "  education\n"
      + "  hometown\n"
      + "  location\n"
      + "  languages\n"
      + "  languagesDisplay\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    id\n"
      + "    displayName\n"
      + "  }\n"
      + "  religion\n"
      + "  religionDisplay\n"
      + "  signature\n"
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
      + "  blockStatus {\n"
      + "    __typename\n"
      + "    blockGreeting\n"
      + "    blockPublishMoment\n"
      + "    blockLikeMoment\n"
      + "    blockVallaRia\n"
      + "  }\n"
      + "  likeCount\n"
      + "  warning\n"
      + "  momentCount\n"
      + "  mobile\n"
      + "  vip\n"
      + "  blackStatus\n"
      + "}").replaceAll("\\s *", " ");

  /**
   * Shared by every instance; name() returns this same object rather than a new one per query.
   */
  public static final m_2 OPERATION_NAME = new PostListQueryName();

  /**
   * Built once by the constructor and never replaced, so d() returns the same Variables for the
   * life of the query.
   */
  public final PostListQuery.Variables variables;

  /**
   * ptype and uid are plain values while after, lat and lng arrive wrapped, which lines up with
   * the document, where $ptype (PostType!) and $uid (ID!) are declared non-null and the other
   * three are nullable.
   */
  public PostListQuery(f_2<String> after, f_2<Double> lat,
      f_2<Double> lng, ContentType ptype, String uid) {
    N.a(after, "after == null");
    N.a(lat, "lat == null");
    N.a(lng, "lng == null");
    N.a(ptype, "ptype == null");
    N.a(uid, "uid == null");
    // Variables fills its value map inside its own constructor, so the inputs sent are fixed at
    // this point.
    variables = new PostListQuery.Variables(after, lat, lng, ptype, uid);
  }

  @Override
  public String a() {
    // The returned identifier is a constant and does not depend on the variables or on the
    // instance.
    return "c076e0da7838e492a70b1b226d089947f046d5ed979717ab92be8483336cc0c5";
  }

  @Override
  public String c() {
    // Returns the document after whitespace collapsing, so the text is a single line in which, for
    // example, "\n    endCursor" has become " endCursor".
    return QUERY_DOCUMENT;
  }

  @Override
  public Object a(k_2.a_2 data) {
    // The cast succeeds for a Data instance or null; any other k_2.a_2 implementation passed here
    // raises ClassCastException.
    return (PostListQuery.Data) data;
  }

  @Override
  public k_2.b_2 d() {
    // Returns the stored Variables itself, not a copy, so every caller sees the same value map.
    return variables;
  }

  @Override
  public q<PostListQuery.Data> b() {
    // Each call creates a fresh DataMapper, which in its constructor builds the whole chain of
    // nested mappers for PostList, PageInfo, edges and nodes.
    return new PostListQuery.Data.DataMapper();
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the inputs in public mutable fields and does no checking of its own; only build() hands
   * them on to the constructor.
   */
  public static final class Builder {
    /**
     * The three optional inputs start from f_2.a() with no argument, and the setters below replace
     * that with f_2.a(value).
     */
    public f_2<String> after = f_2.a();

    public f_2<Double> lat = f_2.a();

    public f_2<Double> lng = f_2.a();

    /**
     * ptype and uid have no default, so build() passes null for any of them that was never set.
     */
    public ContentType ptype;

    public String uid;

    public Builder lat(Double lat) {
      // Each setter returns this so calls can be chained, for example
      // builder().ptype(t).uid(id).build().
      this.lat = f_2.a(lat);
      return this;
    }

    public Builder lng(Double lng) {
      this.lng = f_2.a(lng);
      return this;
    }

    public Builder after(String after) {
      this.after = f_2.a(after);
      return this;
    }

    public Builder ptype(ContentType ptype) {
      // ptype and uid are stored unwrapped, unlike the optional inputs above.
      this.ptype = ptype;
      return this;
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public PostListQuery build() {
      // Reads the fields at call time, so calling build() twice after changing a setter in between
      // yields two queries with different inputs.
      return new PostListQuery(after, lat, lng, ptype, uid);
    }
  }

  /**
   * Carries the five inputs both as final fields and as the map that b() exposes; the map is
   * derived once in the constructor.
   */
  public static final class Variables extends k_2.b_2 {
    public final f_2<String> after;

    public final f_2<Double> lat;

    public final f_2<Double> lng;

    public final ContentType ptype;

    public final String uid;

    /**
     * A LinkedHashMap keeps insertion order, so keys come out as after, lat, lng, ptype, uid with
     * unset optional ones skipped; it is transient, so it is excluded from Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(f_2<String> after, f_2<Double> lat,
        f_2<Double> lng, ContentType ptype, String uid) {
      this.after = after;
      this.lat = lat;
      this.lng = lng;
      this.ptype = ptype;
      this.uid = uid;
      // Optional inputs are only sent when they were set.
      if (after.b) {
        valueMap.put("after", after.a);
      }
      if (lat.b) {
        valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        valueMap.put("lng", lng.a);
      }
      // ptype and uid are put unconditionally, so these two keys are always present, even when
      // their values are null.
      valueMap.put("ptype", ptype);
      valueMap.put("uid", uid);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view of the same map; attempts to put or remove through it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public g_2 a() {
      // A new marshaller is built on each call, and it is given this Variables object.
      return new PostListVariablesMarshaller(this);
    }
  }

  /**
   * Root of the response: it holds the single top-level postList object and maps it through
   * DataMapper.
   */
  public static class Data implements k_2.a_2 {
    public static final p[] RESPONSE_FIELDS;

    static {
      // One slot, because the query selects exactly one top-level field, postList.
      p[] fields = new p[1];
      // Maps each GraphQL argument name to a small map of kind "Variable" and the variable name,
      // matching the argument list of postList in the document.
      Map<String, Object> arguments = new HashMap<>(5);
      Map<String, Object> afterArgument = new HashMap<>(2);
      afterArgument.put("kind", "Variable");
      afterArgument.put("variableName", "after");
      arguments.put("after", Collections.unmodifiableMap(afterArgument));
      Map<String, Object> latArgument = new HashMap<>(2);
      latArgument.put("kind", "Variable");
      latArgument.put("variableName", "lat");
      arguments.put("lat", Collections.unmodifiableMap(latArgument));
      Map<String, Object> lngArgument = new HashMap<>(2);
      lngArgument.put("kind", "Variable");
      lngArgument.put("variableName", "lng");
      arguments.put("lng", Collections.unmodifiableMap(lngArgument));
      Map<String, Object> ptypeArgument = new HashMap<>(2);
      ptypeArgument.put("kind", "Variable");
      ptypeArgument.put("variableName", "ptype");
      arguments.put("ptype", Collections.unmodifiableMap(ptypeArgument));
      // The argument key is userId while the variable it points to is uid, as in "userId: $uid" in
      // the document; changing either name without the other breaks the pairing.
      Map<String, Object> userIdArgument = new HashMap<>(2);
      userIdArgument.put("kind", "Variable");
      userIdArgument.put("variableName", "uid");
      arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
      // DataMapper reads this entry as fields[0], so the slot index and the mapper must stay in
      // step.
      fields[0] = p.e("postList", "postList", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      RESPONSE_FIELDS = fields;
    }

    /**
     * Not passed through N.a, unlike the required fields of the nested types, and both equals and
     * hashCode allow it to be null.
     */
    public final PostListQuery.PostList postList;

    /**
     * These three transient fields cache toString and hashCode; the caching relies on postList
     * being final and never reassigned.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Data(PostListQuery.PostList postList) {
      this.postList = postList;
    }

    @Override
    public r a() {
      return new PostListDataMarshaller(this);
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string and either write wins, so the result
      // does not change.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "postList=" + postList
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PostListQuery.Data) {
        PostListQuery.Data that = (PostListQuery.Data) o;
        // Two Data objects are equal when both postList values are null or when they are equal by
        // PostList.equals.
        return (this.postList == null) ? (that.postList == null) : this.postList.equals(that.postList);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null postList, h becomes 1 × 1000003 = 1000003, then XOR 0 keeps it at
      // 1000003. cachedHashCode is written before the volatile flag, so a thread that sees the
      // flag as true also sees the stored hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (postList == null) ? 0 : postList.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements q<Data> {
      /**
       * Created once per DataMapper and kept for reuse across reads.
       */
      public final PostListQuery.PostList.PostListMapper postListFieldMapper = new PostListQuery.PostList.PostListMapper();

      @Override
      public Data a(s reader) {
        final p[] fields = Data.RESPONSE_FIELDS;
        // The nested reader receives this mapper, and its result is cast to PostList before being
        // wrapped in a new Data.
        final PostListQuery.PostList postList = (PostListQuery.PostList) ((e.b.a.e.f.a_2) reader).a(fields[0], new PostListDataReader(this));
        return new Data(postList);
      }
    }
  }

  public static class PostList {
    /**
     * Field order matters: PostListMapper reads __typename at index 0, pageInfo at index 1 and
     * edges at index 2.
     */
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      p.d("edges", "edges", null, true, Collections.emptyList())
    };

    public final String typename;

    public final PostListQuery.PageInfo pageInfo;

    public final List<PostListQuery.Edge> edges;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * typename and pageInfo go through N.a, edges does not; edges may therefore be null, and
     * equals and hashCode both handle that case.
     */
    public PostList(String typename, PostListQuery.PageInfo pageInfo,
        List<PostListQuery.Edge> edges) {
      N.a(typename, "__typename == null");
      this.typename = typename;
      N.a(pageInfo, "pageInfo == null");
      this.pageInfo = pageInfo;
      // The list is stored as given, with no copy made, so the cached hash assumes the caller does
      // not change it later.
      this.edges = edges;
    }

    public r marshaller() {
      // Writes this page object back out through a FeedMarshaller that is given this instance.
      return new FeedMarshaller(this);
    }

    @Override
    public String toString() {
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
      if (o instanceof PostListQuery.PostList) {
        PostListQuery.PostList that = (PostListQuery.PostList) o;
        // typename and pageInfo are dereferenced directly here and in hashCode, so both assume
        // those fields are non-null; only edges is compared null-safely.
        return (this.typename.equals(that.typename))
         && (this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is mixed in as h = (h × 1000003) XOR fieldHash; the multiplication wraps on
        // int overflow, which Java defines, so the result is still deterministic.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PostListMapper implements q<PostList> {
      /**
       * Both nested mappers are created once with this mapper and reused for every PostList it
       * reads.
       */
      public final PostListQuery.PageInfo.PageInfoMapper pageInfoFieldMapper = new PostListQuery.PageInfo.PageInfoMapper();

      public final PostListQuery.Edge.Mapper edgeFieldMapper = new PostListQuery.Edge.Mapper();

      @Override
      public PostList a(s reader) {
        final p[] fields = PostList.RESPONSE_FIELDS;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(fields[0]);
        // The cast to PageInfo relies on the FeedFieldReader result being a PageInfo.
        final PostListQuery.PageInfo pageInfo = (PostListQuery.PageInfo) realReader.a(fields[1], new FeedFieldReader(this));
        // The raw List comes from the ConditionalReaderAdapter and is passed on unchecked; its
        // elements are the Edge values built by the edge mapper.
        final List edges = realReader.a(fields[2], new ConditionalReaderAdapter(this));
        return new PostList(typename, pageInfo, edges);
      }
    }
  }

  public static class PageInfo {
    /**
     * Indexes match PageInfoMapper: __typename at 0, endCursor at 1 and hasNextPage at 2.
     */
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
      p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String endCursor;

    /**
     * A primitive boolean, so it can never be null, unlike endCursor.
     */
    public final boolean hasNextPage;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public PageInfo(String typename, String endCursor, boolean hasNextPage) {
      N.a(typename, "__typename == null");
      this.typename = typename;
      // endCursor is stored as given and may be null; equals and hashCode compare it null-safely.
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    public r marshaller() {
      return new ItemMarshaller(this);
    }

    @Override
    public String toString() {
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
      if (o instanceof PostListQuery.PageInfo) {
        PostListQuery.PageInfo that = (PostListQuery.PageInfo) o;
        return (this.typename.equals(that.typename))
         && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
         && (this.hasNextPage == that.hasNextPage);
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
        // Boolean.hashCode is 1231 for true and 1237 for false, so two pages that differ only in
        // hasNextPage get different hashes.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageInfoMapper implements q<PageInfo> {
      @Override
      public PageInfo a(s reader) {
        final p[] fields = PageInfo.RESPONSE_FIELDS;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(fields[0]);
        final String endCursor = realReader.d(fields[1]);
        // Read into a primitive boolean, so whatever realReader.a returns is unboxed at this
        // point.
        final boolean hasNextPage = realReader.a(fields[2]);
        return new PageInfo(typename, endCursor, hasNextPage);
      }
    }
  }

  /**
   * Common type for list entries; the only thing a caller can do with an Edge without casting is
   * get its marshaller.
   */
  public interface Edge {
    r marshaller();

    /**
     * Tries the specific edge type first and falls back to the general one, so an edge of an
     * unexpected type still produces a value instead of being dropped.
     */
    final class Mapper implements q<Edge> {
      public final PostListQuery.MomentActionEdge.MomentActionEdgeMapper momentActionEdgeFieldMapper = new PostListQuery.MomentActionEdge.MomentActionEdgeMapper();

      public final PostListQuery.AsGeneralEdge.AsGeneralEdgeMapper asGeneralEdgeFieldMapper = new PostListQuery.AsGeneralEdge.AsGeneralEdgeMapper();

      @Override
      public Edge a(s reader) {
        // The conditional read returns null unless __typename is MomentActionEdge.
        final p momentActionEdgeField = p.b("__typename", "__typename", Arrays.asList("MomentActionEdge"));
        final PostListEdgeAsMomentActionEdgeReader momentActionEdgeReader = new PostListEdgeAsMomentActionEdgeReader(this);
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        // The cast relies on momentActionEdgeReader returning a MomentActionEdge when the type
        // matches.
        final PostListQuery.MomentActionEdge momentActionEdge = (PostListQuery.MomentActionEdge) realReader.a(momentActionEdgeField, momentActionEdgeReader);
        if (momentActionEdge != null) {
          return momentActionEdge;
        }
        // The fallback reads only __typename from the same reader, so any other fields of an
        // unknown edge type are ignored.
        return asGeneralEdgeFieldMapper.a(realReader);
      }
    }
  }

  /**
   * Fallback edge for any __typename other than MomentActionEdge; it keeps only the type name.
   */
  public static class AsGeneralEdge implements Edge {
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsGeneralEdge(String typename) {
      N.a(typename, "__typename == null");
      this.typename = typename;
    }

    @Override
    public r marshaller() {
      // Returns a StringMarshaller2 given this edge.
      return new StringMarshaller2(this);
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsGeneralEdge{"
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
      if (o instanceof PostListQuery.AsGeneralEdge) {
        PostListQuery.AsGeneralEdge that = (PostListQuery.AsGeneralEdge) o;
        return (this.typename.equals(that.typename));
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

    public static final class AsGeneralEdgeMapper implements q<AsGeneralEdge> {
      @Override
      public AsGeneralEdge a(s reader) {
        final p[] fields = AsGeneralEdge.RESPONSE_FIELDS;
        final String typename = ((e.b.a.e.f.a_2) reader).d(fields[0]);
        return new AsGeneralEdge(typename);
      }
    }
  }

  public static class MomentActionEdge implements Edge {
    /**
     * Indexes match MomentActionEdgeMapper: distance at 2 is read as a Double, relation at 4 as a
     * String, and node at 5 as a nested object.
     */
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("cursor", "cursor", null, false, Collections.emptyList()),
      p.b("distance", "distance", null, true, Collections.emptyList()),
      p.f("likedAt", "likedAt", null, true, Collections.emptyList()),
      p.f("relation", "relation", null, true, Collections.emptyList()),
      p.e("node", "node", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String cursor;

    public final Double distance;

    public final String likedAt;

    public final RelationState relation;

    public final PostListQuery.Node node;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename and cursor go through N.a; distance, likedAt, relation and node may be null,
     * and equals and hashCode treat them null-safely.
     */
    public MomentActionEdge(String typename, String cursor,
        Double distance, String likedAt, RelationState relation,
        PostListQuery.Node node) {
      N.a(typename, "__typename == null");
      this.typename = typename;
      N.a(cursor, "cursor == null");
      this.cursor = cursor;
      this.distance = distance;
      this.likedAt = likedAt;
      this.relation = relation;
      this.node = node;
    }

    @Override
    public r marshaller() {
      return new PostListMomentActionEdgeMarshaller(this);
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsMomentActionEdge{"
          + "__typename=" + typename + ", "
          + "cursor=" + cursor + ", "
          + "distance=" + distance + ", "
          + "likedAt=" + likedAt + ", "
          + "relation=" + relation + ", "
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
      if (o instanceof PostListQuery.MomentActionEdge) {
        PostListQuery.MomentActionEdge that = (PostListQuery.MomentActionEdge) o;
        return (this.typename.equals(that.typename))
         && (this.cursor.equals(that.cursor))
         && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance))
         && ((this.likedAt == null) ? (that.likedAt == null) : this.likedAt.equals(that.likedAt))
         && ((this.relation == null) ? (that.relation == null) : this.relation.equals(that.relation))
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
        h ^= (distance == null) ? 0 : distance.hashCode();
        h *= 1000003;
        h ^= (likedAt == null) ? 0 : likedAt.hashCode();
        h *= 1000003;
        h ^= (relation == null) ? 0 : relation.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MomentActionEdgeMapper implements q<MomentActionEdge> {
      public final PostListQuery.Node.Mapper nodeFieldMapper = new PostListQuery.Node.Mapper();

      @Override
      public MomentActionEdge a(s reader) {
        final p[] fields = MomentActionEdge.RESPONSE_FIELDS;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(fields[0]);
        final String cursor = realReader.d(fields[1]);
        final Double distance = realReader.b(fields[2]);
        final String likedAt = realReader.d(fields[3]);
        final String relation = realReader.d(fields[4]);
        final PostListQuery.Node node = (PostListQuery.Node) realReader.a(fields[5], new MomentActionNodeReader(this));
        // relation arrives as text and is converted only when present; a missing relation stays
        // null rather than reaching RelationState.fromValue.
        return new MomentActionEdge(typename, cursor, distance, likedAt, relation != null ? RelationState.fromValue(relation) : null, node);
      }
    }
  }

  /**
   * Common type for an edge's node, which the mapper resolves to AsMoment, AsUser or
   * AsGeneralNode.
   */
  public interface Node {
    r marshaller();

    final class Mapper implements q<Node> {
      public final PostListQuery.AsMoment.AsMomentMapper asMomentFieldMapper = new PostListQuery.AsMoment.AsMomentMapper();

      public final PostListQuery.AsUser.AsUserMapper asUserFieldMapper = new PostListQuery.AsUser.AsUserMapper();

      public final PostListQuery.AsGeneralNode.AsGeneralNodeMapper asGeneralNodeFieldMapper = new PostListQuery.AsGeneralNode.AsGeneralNodeMapper();

      @Override
      public Node a(s reader) {
        // Each conditional read returns null unless __typename matches its type.
        final p momentField = p.b("__typename", "__typename", Arrays.asList("Moment"));
        // The reader is given this Node.Mapper, and its result is cast to AsMoment just below.
        final ObjectValueReader momentReader = new ObjectValueReader(this);
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final PostListQuery.AsMoment asMoment = (PostListQuery.AsMoment) realReader.a(momentField, momentReader);
        if (asMoment != null) {
          return asMoment;
        }
        // Tried only after the Moment check fails, so Moment has precedence; the User condition is
        // built here on each call instead of being kept in a local.
        final PostListQuery.AsUser asUser = (PostListQuery.AsUser) realReader.a(p.b("__typename", "__typename", Arrays.asList("User")), new ObjectValueReader2(this));
        if (asUser != null) {
          return asUser;
        }
        // Reached only when __typename is neither Moment nor User; the result keeps nothing but
        // the type name.
        return asGeneralNodeFieldMapper.a(realReader);
      }
    }
  }

  /**
   * Fallback node that holds only __typename, used for node types this query does not select
   * fields for.
   */
  public static class AsGeneralNode implements Node {
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsGeneralNode(String typename) {
      N.a(typename, "__typename == null");
      this.typename = typename;
    }

    @Override
    public r marshaller() {
      // Returns a TopicIdWriter2 given this node.
      return new TopicIdWriter2(this);
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsGeneralNode{"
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
      if (o instanceof PostListQuery.AsGeneralNode) {
        PostListQuery.AsGeneralNode that = (PostListQuery.AsGeneralNode) o;
        return (this.typename.equals(that.typename));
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

    public static final class AsGeneralNodeMapper implements q<AsGeneralNode> {
      @Override
      public AsGeneralNode a(s reader) {
        final p[] fields = AsGeneralNode.RESPONSE_FIELDS;
        final String typename = ((e.b.a.e.f.a_2) reader).d(fields[0]);
        return new AsGeneralNode(typename);
      }
    }
  }

  public static class AsUser implements Node {
    /**
     * fields[1] reuses the name __typename with the type list ["User"]; AsUserMapper reads it
     * through realReader.a to build the Fragments value, not a plain string.
     */
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("User"))
    };

    public final String typename;

    public final PostListQuery.AsUser.Fragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * typename and fragments both go through N.a; the user data itself lives inside Fragments and
     * may be null there.
     */
    public AsUser(String typename, PostListQuery.AsUser.Fragments fragments) {
      N.a(typename, "__typename == null");
      this.typename = typename;
      N.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Returns the field directly, so a null asUser raises NullPointerException.
     */
    public static PostListQuery.AsUser.Fragments fragments(PostListQuery.AsUser asUser) {
      return asUser.fragments;
    }

    @Override
    public r marshaller() {
      return new FieldWriter(this);
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsUser{"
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
      if (o instanceof PostListQuery.AsUser) {
        PostListQuery.AsUser that = (PostListQuery.AsUser) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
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

    public static final class AsUserMapper implements q<AsUser> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsUser a(s reader) {
        final p[] fields = AsUser.RESPONSE_FIELDS;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(fields[0]);
        // The ParamResolverAdapter is given this mapper, and its result is cast to Fragments.
        final PostListQuery.AsUser.Fragments fragments = (PostListQuery.AsUser.Fragments) realReader.a(fields[1], new ParamResolverAdapter(this));
        return new AsUser(typename, fragments);
      }
    }

    /**
     * Wraps the user fragment; it stays null when Mapper.a was given a type outside
     * OlaaUser.POSSIBLE_TYPES.
     */
    public static class Fragments {
      public final OlaaUser userProfile;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(OlaaUser userProfile) {
        this.userProfile = userProfile;
      }

      public r marshaller() {
        // Returns a FragmentMarshaller2 given this Fragments object.
        return new FragmentMarshaller2(this);
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "acmeUser=" + userProfile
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
          return (this.userProfile == null) ? (that.userProfile == null) : this.userProfile.equals(that.userProfile);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (userProfile == null) ? 0 : userProfile.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements d_2<Fragments> {
        public final OlaaUser.OlaaUserMapper userProfileFieldMapper = new OlaaUser.OlaaUserMapper();

        /**
         * Always returns a Fragments object, so AsUser's fragments field is non-null even when no
         * user data was read.
         */
        public Fragments a(s reader, String conditionalType) {
          OlaaUser userProfile = null;
          // Reads the user only when conditionalType is among the types OlaaUser lists; otherwise
          // the reader is left untouched and userProfile stays null.
          if (OlaaUser.POSSIBLE_TYPES.contains(conditionalType)) {
            userProfile = userProfileFieldMapper.a(reader);
          }
          return new Fragments(userProfile);
        }
      }
    }
  }

  public static class AsMoment implements Node {
    /**
     * Same pattern as AsUser: fields[1] pairs __typename with ["Moment"] and is read as the
     * fragment holder, not as a string.
     */
    public static final p[] RESPONSE_FIELDS = {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("Moment"))
    };

    public final String typename;

    public final PostListQuery.AsMoment.Fragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * As with AsUser, fragments must be supplied while the Moment inside it may still be null.
     */
    public AsMoment(String typename, PostListQuery.AsMoment.Fragments fragments) {
      N.a(typename, "__typename == null");
      this.typename = typename;
      N.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Plain field access; passing null raises NullPointerException.
     */
    public static PostListQuery.AsMoment.Fragments fragments(PostListQuery.AsMoment asMoment) {
      return asMoment.fragments;
    }

    @Override
    public r marshaller() {
      return new TopicFieldsWriter(this);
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
      if (o instanceof PostListQuery.AsMoment) {
        PostListQuery.AsMoment that = (PostListQuery.AsMoment) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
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

    public static final class AsMomentMapper implements q<AsMoment> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsMoment a(s reader) {
        final p[] fields = AsMoment.RESPONSE_FIELDS;
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(fields[0]);
        // The ScalarFieldMapper is given this mapper, and its result is cast to
        // AsMoment.Fragments.
        final PostListQuery.AsMoment.Fragments fragments = (PostListQuery.AsMoment.Fragments) realReader.a(fields[1], new ScalarFieldMapper(this));
        return new AsMoment(typename, fragments);
      }
    }

    /**
     * Holds the Moment fragment; moment is null when the type given to Mapper.a is not in
     * Moment.POSSIBLE_TYPES, and equals and hashCode allow for that.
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
        // Returns a ProfileMarshaller22 given this Fragments object.
        return new ProfileMarshaller22(this);
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "acmeMoment=" + moment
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
          return (this.moment == null) ? (that.moment == null) : this.moment.equals(that.moment);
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

        public Fragments a(s reader, String conditionalType) {
          Moment moment = null;
          // The Moment is read only for a matching conditionalType; for any other type the
          // returned Fragments holds null, which callers must check before use.
          if (Moment.POSSIBLE_TYPES.contains(conditionalType)) {
            moment = momentFieldMapper.a(reader);
          }
          return new Fragments(moment);
        }
      }
    }
  }
}
