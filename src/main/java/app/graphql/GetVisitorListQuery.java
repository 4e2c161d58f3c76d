/*
 * Builds the getVisitorList GraphQL operation and the typed model its response is read into. The
 * constructor takes three optional values, after, lat and lng, and Variables keeps only those
 * whose b flag is set. The n_2 methods hand out the collapsed query text, a fixed string, the
 * shared name object and those Variables. Responses flow down a chain of mappers: Data.Mapper
 * reads profileVisitors, ProfileVisitors.Mapper reads pageInfo and the edges, Edge.Mapper reads
 * each visit and its node, and Node.Mapper reads the User fragment into an OlaaUser. Each model
 * class stores final fields, compares them field by field, and computes hashCode and toString
 * once, on first use.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.data.model.RelationState;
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

// Query for the users who visited a profile, paged by cursor.
public final class GetVisitorListQuery implements n_2 {
  /**
   * The text is collapsed before use: replaceAll swaps each whitespace character, plus any spaces
   * after it, for one space. So "{\n  profileVisitors" becomes "{ profileVisitors", and the whole
   * document ends up on one line. The OlaaUser fragment is appended after the query so that the
   * ...OlaaUser spread inside node resolves within the same document, as GraphQL requires.
   */
  public static final String QUERY_DOCUMENT = ("query getVisitorList($after:String, $lat:Float, $lng:Float) {\n"
      + "  profileVisitors(after: $after, lat: $lat, lng: $lng) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      endCursor\n"
      + "      hasNextPage\n"
      + "    }\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      visitedAt\n"
      + "      relation\n"
      + "      distance\n"
      + "      cursor\n"
      + "      node {\n"
      + "        __typename\n"
      + "        ...OlaaUser\n"
      + "      }\n"
      + "    }\n"
      + "    totalCount\n"
      + "    showUnlock\n"
      + "    visibleCount\n"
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
   * One shared name object serves every instance, and name() returns it.
   */
  public static final m_2 OPERATION = new VisitorListOperationName();

  /**
   * Built once in the constructor from the three optional values; d() returns this same object.
   */
  public final Variables variables;

  /**
   * Each argument goes through c.A.N.a with a message naming it before Variables is built. The
   * Builder from newBuilder() fills any variable whose setter was not called with f_2.a().
   */
  public GetVisitorListQuery(f_2<String> after, f_2<Double> lat, f_2<Double> lng) {
    c.A.N.a(after, "after == null");
    c.A.N.a(lat, "lat == null");
    c.A.N.a(lng, "lng == null");
    variables = new Variables(after, lat, lng);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String a() {
    // A constant string, identical for every instance and independent of the variables. Editing
    // QUERY_DOCUMENT does not change what this returns.
    return "e8d6da0f7898d2c13a3565b781af63ff7ab2199e0a54e3a99507dc8aad0a54f4";
  }

  @Override
  public q<Data> b() {
    // Returns a new Data.Mapper on each call; it is the top of the mapper chain that turns a
    // response into Data.
    return new Data.Mapper();
  }

  @Override
  public m_2 name() {
    return OPERATION;
  }

  @Override
  public Object a(k_2.a_2 data) {
    // The cast is checked at run time, so anything other than a Data or null raises
    // ClassCastException.
    return (Data) data;
  }

  @Override
  public k_2.b_2 d() {
    // Returns the Variables built in the constructor, not a copy.
    return variables;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Keeps the three optional inputs as given, plus a name-to-value map of only those that are
   * flagged as set; b() exposes that map.
   */
  public static final class Variables extends k_2.b_2 {
    /**
     * LinkedHashMap keeps the insertion order after, lat, lng. Marking it transient leaves the map
     * out of Java serialization, while the three f_2 fields stay in.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final f_2<String> after;

    public final f_2<Double> lat;

    public final f_2<Double> lng;

    public Variables(f_2<String> after, f_2<Double> lat, f_2<Double> lng) {
      this.after = after;
      this.lat = lat;
      this.lng = lng;
      // A key is added only when that value's b flag is true, and it then maps to the value's a
      // field. A value with b false leaves no key at all, so b() never shows it.
      if (after.b) {
        this.valueMap.put("after", after.a);
      }
      if (lat.b) {
        this.valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        this.valueMap.put("lng", lng.a);
      }
    }

    @Override
    public g_2 a() {
      // Builds a new VisitorListVariablesMarshaller over this instance on each call.
      return new VisitorListVariablesMarshaller(this);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view of valueMap, so they cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements k_2.a_2 {
    /**
     * Holds one descriptor for the single root field, and Mapper reads it at index 0.
     */
    public static final p[] FIELDS;

    // The profileVisitors arguments are bound to the operation variables of the same names.
    static {
      // The array is sized 1 for the single root field, and the HashMap capacities match the three
      // arguments and the two entries of each argument. Every map is wrapped unmodifiable before
      // it is stored, so no caller can change the shared static descriptor.
      p[] fields = new p[1];
      Map<String, Object> arguments = new HashMap<>(3);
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
      fields[0] = p.e("profileVisitors", "profileVisitors", Collections.unmodifiableMap(arguments), false,
          Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * equals, hashCode and toString use this without a null test.
     */
    public final ProfileVisitors profileVisitors;

    /**
     * Filled on the first toString call and reused afterwards.
     */
    public transient volatile String toStringCache;

    /**
     * hashCodeCache is written before hashCodeCached, and both are volatile. A thread that sees
     * the flag as true therefore also sees the stored value. Two threads racing on the first call
     * may both compute it, but they store the same number.
     */
    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeCached;

    public Data(ProfileVisitors profileVisitors) {
      c.A.N.a(profileVisitors, "profileVisitors == null");
      this.profileVisitors = profileVisitors;
    }

    @Override
    public r a() {
      return new VisitorListDataMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.profileVisitors.equals(that.profileVisitors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field, the result is 1 × 1000003 XOR profileVisitors.hashCode(). For example, a
      // field hash of 0 gives 1000003.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= profileVisitors.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "profileVisitors=" + profileVisitors
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements q {
      public final ProfileVisitors.Mapper profileVisitorsFieldMapper = new ProfileVisitors.Mapper();

      @Override
      public Object a(s reader) {
        // FIELDS[0] names profileVisitors with its variable-bound arguments. ProfileVisitorsReader
        // is given this mapper, whose profileVisitorsFieldMapper holds the nested mapper.
        final ProfileVisitors profileVisitors = (ProfileVisitors) ((e.b.a.e.f.a_2) reader).a(FIELDS[0],
            new ProfileVisitorsReader(this));
        return new Data(profileVisitors);
      }
    }
  }

  public static class ProfileVisitors {
    /**
     * Mapper.a reads these by index, so the order here must match FIELDS[0] to FIELDS[5] in that
     * method.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      p.d("edges", "edges", null, true, Collections.emptyList()),
      p.c("totalCount", "totalCount", null, true, Collections.emptyList()),
      p.a("showUnlock", "showUnlock", null, false, Collections.emptyList()),
      p.c("visibleCount", "visibleCount", null, false, Collections.emptyList())
    };

    public final String typename;

    public final PageInfo pageInfo;

    /**
     * May be null. equals and toString handle a null list, and hashCode counts it as 0.
     */
    public final List<Edge> edges;

    /**
     * Kept as an Integer so it may be null; null compares equal only to null and hashes as 0.
     */
    public final Integer totalCount;

    public final boolean showUnlock;

    public final int visibleCount;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeCached;

    /**
     * Only typename and pageInfo go through c.A.N.a. edges and totalCount are stored as given,
     * null included, and the list is kept as the same reference.
     */
    public ProfileVisitors(String typename, PageInfo pageInfo, List<Edge> edges, Integer totalCount,
        boolean showUnlock, int visibleCount) {
      c.A.N.a(typename, "__typename == null");
      this.typename = typename;
      c.A.N.a(pageInfo, "pageInfo == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
      this.totalCount = totalCount;
      this.showUnlock = showUnlock;
      this.visibleCount = visibleCount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Edge> edges() {
      return this.edges;
    }

    public r marshaller() {
      return new ProfileUpdateInputMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProfileVisitors) {
        ProfileVisitors that = (ProfileVisitors) o;
        // Nullable fields treat null and null as equal; the others use equals or == directly.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
         && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount))
         && this.showUnlock == that.showUnlock
         && this.visibleCount == that.visibleCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003, letting int overflow wrap, and XORs in
      // one field's hash. A null edges or totalCount adds 0. showUnlock adds Boolean's hash, which
      // is 1231 for true and 1237 for false. visibleCount adds its own value.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(showUnlock).hashCode();
        h *= 1000003;
        h ^= visibleCount;
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "ProfileVisitors{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges + ", "
          + "totalCount=" + totalCount + ", "
          + "showUnlock=" + showUnlock + ", "
          + "visibleCount=" + visibleCount
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements q<ProfileVisitors> {
      public final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      public final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public ProfileVisitors a(s reader) {
        // The cast assumes the reader passed in is an e.b.a.e.f.a_2; any other s implementation
        // fails with ClassCastException.
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(FIELDS[0]);
        // ReaderAdapter and ProfileVisitorEdgeMapper receive this mapper, which holds
        // pageInfoFieldMapper and edgeFieldMapper for the nested objects.
        final PageInfo pageInfo = (PageInfo) responseReader.a(FIELDS[1], new ReaderAdapter(this));
        final List<Edge> edges = responseReader.a(FIELDS[2], new ProfileVisitorEdgeMapper(this));
        // totalCount stays an Integer and may be null, while showUnlock and visibleCount are
        // stored as primitives with no null state.
        final Integer totalCount = responseReader.c(FIELDS[3]);
        final boolean showUnlock = responseReader.a(FIELDS[4]);
        final int visibleCount = responseReader.c(FIELDS[5]);
        return new ProfileVisitors(typename, pageInfo, edges, totalCount, showUnlock, visibleCount);
      }
    }
  }

  public static class PageInfo {
    /**
     * Mapper.a reads these by index. endCursor is the only field here that equals and hashCode
     * treat as possibly null.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
      p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Not passed to c.A.N.a in the constructor. A null endCursor compares equal only to another
     * null and hashes as 0.
     */
    public final String endCursor;

    public final boolean hasNextPage;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeCached;

    public PageInfo(String typename, String endCursor, boolean hasNextPage) {
      c.A.N.a(typename, "__typename == null");
      this.typename = typename;
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public r marshaller() {
      return new UserInputMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PageInfo{"
          + "__typename=" + typename + ", "
          + "endCursor=" + endCursor + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements q<PageInfo> {
      @Override
      public PageInfo a(s reader) {
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(FIELDS[0]);
        final String endCursor = responseReader.d(FIELDS[1]);
        final boolean hasNextPage = responseReader.a(FIELDS[2]);
        return new PageInfo(typename, endCursor, hasNextPage);
      }
    }
  }

  public static class Edge {
    /**
     * Mapper.a reads these by index. distance is the only field that Edge stores without passing
     * it to c.A.N.a.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("visitedAt", "visitedAt", null, false, Collections.emptyList()),
      p.f("relation", "relation", null, false, Collections.emptyList()),
      p.b("distance", "distance", null, true, Collections.emptyList()),
      p.f("cursor", "cursor", null, false, Collections.emptyList()),
      p.e("node", "node", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String visitedAt;

    /**
     * Parsed in Mapper.a from the response string by RelationState.fromValue.
     */
    public final RelationState relation;

    /**
     * May be null. equals handles that case, and hashCode counts it as 0.
     */
    public final Double distance;

    public final String cursor;

    public final Node node;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeCached;

    /**
     * Every field except distance is passed to c.A.N.a with its own message, in declaration order.
     */
    public Edge(String typename, String visitedAt, RelationState relation, Double distance,
        String cursor, Node node) {
      c.A.N.a(typename, "__typename == null");
      this.typename = typename;
      c.A.N.a(visitedAt, "visitedAt == null");
      this.visitedAt = visitedAt;
      c.A.N.a(relation, "relation == null");
      this.relation = relation;
      this.distance = distance;
      c.A.N.a(cursor, "cursor == null");
      this.cursor = cursor;
      c.A.N.a(node, "node == null");
      this.node = node;
    }

    public r marshaller() {
      return new VisitorEdgeMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.typename.equals(that.typename)
         && this.visitedAt.equals(that.visitedAt)
         && this.relation.equals(that.relation)
         && (this.distance == null ? that.distance == null : this.distance.equals(that.distance))
         && this.cursor.equals(that.cursor)
         && this.node.equals(that.node);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= visitedAt.hashCode();
        h *= 1000003;
        h ^= relation.hashCode();
        h *= 1000003;
        h ^= (distance == null) ? 0 : distance.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= node.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Edge{"
          + "__typename=" + typename + ", "
          + "visitedAt=" + visitedAt + ", "
          + "relation=" + relation + ", "
          + "distance=" + distance + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements q<Edge> {
      public final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge a(s reader) {
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(FIELDS[0]);
        final String visitedAt = responseReader.d(FIELDS[1]);
        final RelationState relation;
        // relation arrives as a raw string, and only a non-null string is handed to
        // RelationState.fromValue. A missing one reaches the constructor as null.
        final String relationRawValue = responseReader.d(FIELDS[2]);
        if (relationRawValue != null) {
          relation = RelationState.fromValue(relationRawValue);
        } else {
          relation = null;
        }
        // Read with the b reader method as a Double, and it may stay null.
        final Double distance = responseReader.b(FIELDS[3]);
        final String cursor = responseReader.d(FIELDS[4]);
        // NestedValueReader receives this Mapper, which holds the nodeFieldMapper for the nested
        // node.
        final Node node = (Node) responseReader.a(FIELDS[5], new NestedValueReader(this));
        return new Edge(typename, visitedAt, relation, distance, cursor, node);
      }
    }
  }

  public static class Node {
    /**
     * The second entry carries the type name User, which is the type the OlaaUser fragment in
     * QUERY_DOCUMENT is declared on. Mapper.a reads fragments through this entry.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("User"))
    };

    public final String typename;

    /**
     * Wraps the OlaaUser read from the User fragment. equals and hashCode use it without a null
     * test.
     */
    public final Fragments fragments;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeCached;

    public Node(String typename, Fragments fragments) {
      c.A.N.a(typename, "__typename == null");
      this.typename = typename;
      c.A.N.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * A static accessor that takes the node explicitly and returns its fragments field.
     */
    public static Fragments fragments(Node node) {
      return node.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public r marshaller() {
      return new VisitorNodeMarshaller(this);
    }

    public static final class Mapper implements q<Node> {
      public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Node a(s reader) {
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(FIELDS[0]);
        // UserFieldReader receives this Mapper, which holds fragmentsMapper for the User fragment.
        final Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new UserFieldReader(this));
        return new Node(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Passed to c.A.N.a in the constructor. equals, hashCode and toString use it directly.
       */
      public final OlaaUser olaaUser;

      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeCached;

      public Fragments(OlaaUser olaaUser) {
        c.A.N.a(olaaUser, "olaaUser == null");
        this.olaaUser = olaaUser;
      }

      public r marshaller() {
        return new OptionalFragmentMarshaller(this);
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.olaaUser.equals(that.olaaUser);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCached) {
          int h = 1;
          h *= 1000003;
          h ^= olaaUser.hashCode();
          hashCodeCache = h;
          hashCodeCached = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "olaaUser=" + olaaUser
            + "}";
        }
        return toStringCache;
      }

      public final static class Mapper implements d_2<Fragments> {
        public final OlaaUser.OlaaUserMapper olaaUserFieldMapper = new OlaaUser.OlaaUserMapper();
      }
    }
  }

  /**
   * A Builder class for {@link GetVisitorListQuery}.
   */
  public static final class Builder {

    /**
     * Each variable starts as f_2.a(), and build passes that on unchanged if the variable's setter
     * is never called.
     */
    public f_2<String> after = f_2.a();

    public f_2<Double> lat = f_2.a();

    public f_2<Double> lng = f_2.a();

    /**
     * Sets the cursor variable.
     */
    public Builder after(String after) {
      // Wraps the given value with f_2.a(value) and replaces whatever was set before. Calling the
      // setter twice keeps only the last value.
      this.after = f_2.a(after);
      return this;
    }

    /**
     * Sets the latitude variable.
     */
    public Builder lat(Double lat) {
      this.lat = f_2.a(lat);
      return this;
    }

    /**
     * Sets the longitude variable.
     */
    public Builder lng(Double lng) {
      this.lng = f_2.a(lng);
      return this;
    }

    /**
     * Builds a new {@link GetVisitorListQuery}.
     */
    public GetVisitorListQuery build() {
      // Each call makes a new query from the current values and leaves the Builder's state as it
      // was, so build can be called again after changing a setter.
      return new GetVisitorListQuery(after, lat, lng);
    }
  }
}
