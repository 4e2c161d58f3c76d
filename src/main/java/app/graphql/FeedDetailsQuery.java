/*
 * Defines the getFeedDetails GraphQL query: the document text, its variables, and the types that
 * hold, read and write its response. Callers normally build it through Builder, whose values pass
 * through the constructor into Variables. Variables exposes them both as a map and as a writer,
 * each in the order lat, lng, feedId, uid. For a response, b() supplies a Data.DataMapper, which
 * reads momentDetail through MomentDetail.MomentDetailMapper and then the relation string. Each
 * holder's marshaller writes the same FIELDS back in the same index order, and Data, MomentDetail
 * and Fragments cache their toString and hashCode after first use.
 */
package app.graphql;

import c.AppContext;
import app.bridge.Moment;
import app.data.model.RelationState;
import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.h_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import e.b.a.a.t;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedDetailsQuery implements n_2 {
  /**
   * replaceAll turns each whitespace character, plus any spaces right after it, into one space, so
   * "{\n    __typename" becomes "{ __typename" and the whole document goes out on a single line.
   */
  public static final String QUERY_DOCUMENT = ("query getFeedDetails($lat: Float, $lng: Float, $feedId: ID!, $uid:ID!) {\n" +
      "  momentDetail(lat:$lat, lng: $lng, momentId: $feedId) {\n" +
      "    __typename\n" +
      "    ...OlaaMoment\n" +
      "  }\n" +
      "  relation(userId:$uid)\n" +
      "}\n" +
      "fragment OlaaMoment on Moment {\n" +
      "  __typename\n" +
      "  album {\n" +
      "    __typename\n" +
      "    facecropUrl\n" +
      "    id\n" +
      "    mediumUrl\n" +
      "    originalUrl\n" +
      "    smallUrl\n" +
      "    thumbnailUrl\n" +
      "  }\n" +
      "  createTime\n" +
      "  currentTime\n" +
      "  id\n" +
      "  latestLikedUser {\n" +
      "    __typename\n" +
      "    ...MomentUser\n" +
      "  }\n" +
      "  likedCount\n" +
      "  text\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...MomentUser\n" +
      "  }\n" +
      "  warning\n" +
      "  liked\n" +
      "  distance\n" +
      "  authoredBy\n" +
      "  momentType\n" +
      "  rankStatus\n" +
      "  hasSensitiveWords\n" +
      "  topic {\n" +
      "    __typename\n" +
      "    ...MomentTopic\n" +
      "  }\n" +
      "  video {\n" +
      "    __typename\n" +
      "    id\n" +
      "    videoUrl\n" +
      "    coverUrl\n" +
      "    width\n" +
      "    height\n" +
      "    duration\n" +
      "  }\n" +
      "  address\n" +
      "}\n" +
      "fragment MomentUser on User {\n" +
      "  __typename\n" +
      "  id\n" +
      "  nickname\n" +
      "  age\n" +
      "  gender\n" +
      "  online\n" +
      "  location\n" +
      "  religion\n" +
      "  official\n" +
      "  claw\n" +
      "  accountType\n" +
      "  avatar\n" +
      "  album {\n" +
      "    __typename\n" +
      "    id\n" +
      "    mediumUrl\n" +
      "    originalUrl\n" +
      "    thumbnailUrl\n" +
      "    facecropUrl\n" +
      "  }\n" +
      "  city\n" +
      "  vip\n" +
      "  blackStatus\n" +
      "}\n" +
      "fragment MomentTopic on Topic {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  usedCount\n" +
      "  viewedCount\n" +
      "  album {\n" +
      "    __typename\n" +
      "    id\n" +
      "    mediumUrl\n" +
      "    originalUrl\n" +
      "    thumbnailUrl\n" +
      "    facecropUrl\n" +
      "  }\n" +
      "}").replaceAll("\\s *", " ");

  /**
   * Built once in the constructor and returned by d(); holds the values bound to $lat, $lng,
   * $feedId and $uid.
   */
  public final Variables variables;

  /**
   * Each argument is passed to AppContext.DisplayUtils.a with a message naming it before Variables
   * is built; feedId and uid correspond to the ID! variables declared in the document.
   */
  public FeedDetailsQuery(f_2<Double> lat, f_2<Double> lng, String feedId,
      String uid) {
    AppContext.DisplayUtils.a(lat, "lat == null");
    AppContext.DisplayUtils.a(lng, "lng == null");
    AppContext.DisplayUtils.a(feedId, "feedId == null");
    AppContext.DisplayUtils.a(uid, "uid == null");
    variables = new Variables(lat, lng, feedId, uid);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String a() {
    // Returns a fixed 64-character string that does not depend on the variables.
    return "2aea6fff5a6075f2eb5f9b3277379187d33fbb41e2cf920bb05e012102adbb7a";
  }

  @Override
  public Object a(k_2.a_2 data) {
    // Unchecked cast: any response data object that is not a Data throws ClassCastException here.
    return (Data) data;
  }

  @Override
  public k_2.b_2 d() {
    return variables;
  }

  @Override
  public q<Data> b() {
    // Every call creates a new DataMapper, and with it a new MomentDetailMapper and its nested
    // mappers.
    return new Data.DataMapper();
  }

  @Override public m_2 name() {
    // Returns the shared OPERATION instance, whose name matches the operation name in
    // QUERY_DOCUMENT.
    return OPERATION;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults come from f_2.a() with no argument, and lat(Double) replaces that with f_2.a(lat);
     * Variables adds lat to its map only when the wrapper's b flag is set.
     */
    public f_2<Double> lat = f_2.a();

    public f_2<Double> lng = f_2.a();

    /**
     * feedId and uid have no default and stay null until set; build() hands them to the
     * constructor's checks.
     */
    public String feedId;

    public String uid;

    public Builder lat(Double lat) {
      this.lat = f_2.a(lat);
      return this;
    }

    public Builder lng(Double lng) {
      this.lng = f_2.a(lng);
      return this;
    }

    public Builder feedId(String feedId) {
      this.feedId = feedId;
      return this;
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * Each call makes a new query from the current builder values, so one builder can produce
     * several queries.
     */
    public FeedDetailsQuery build() {
      return new FeedDetailsQuery(lat, lng, feedId, uid);
    }
  }

  /**
   * The two views of the variables, b() as a map and a() as a writer, must stay in step: both test
   * lat.b and lng.b, and both emit feedId and uid unconditionally.
   */
  public static final class Variables extends k_2.b_2 {
    public final f_2<Double> lat;

    public final f_2<Double> lng;

    public final String feedId;

    public final String uid;

    /**
     * LinkedHashMap keeps insertion order, so b() lists keys as lat, lng, feedId, uid, skipping
     * any coordinate whose b flag is clear; transient keeps it out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(f_2<Double> lat, f_2<Double> lng, String feedId,
        String uid) {
      this.lat = lat;
      this.lng = lng;
      this.feedId = feedId;
      this.uid = uid;
      if (lat.b) {
        valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        valueMap.put("lng", lng.a);
      }
      valueMap.put("feedId", feedId);
      valueMap.put("uid", uid);
    }

    @Override
    public g_2 a() {
      // Reads the final fields directly instead of valueMap; every call writes the same values
      // again.
      return new g_2() {
        @Override
        public void a(h_2 writer) throws IOException {
          if (lat.b) {
            writer.a("lat", lat.a);
          }
          if (lng.b) {
            writer.a("lng", lng.a);
          }
          writer.a("feedId", feedId);
          writer.a("uid", uid);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // A read-only view of valueMap, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * momentDetail may be null in the marshaller, equals and hashCode; relation goes through the
   * constructor check and is then used without null tests.
   */
  public static class Data implements k_2.a_2 {
    public final MomentDetail momentDetail;

    public final RelationState relation;

    /**
     * The three cache fields are transient and volatile; caching is sound only because
     * momentDetail and relation are final.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Data(MomentDetail momentDetail, RelationState relation) {
      this.momentDetail = momentDetail;
      AppContext.DisplayUtils.a(relation, "relation == null");
      this.relation = relation;
    }

    @Override
    public r a() {
      return new r() {
        @Override
        public void a(t writer) {
          // FIELDS[0] and FIELDS[1] must line up with the indices DataMapper reads; a null
          // momentDetail writes null in place of a marshaller.
          writer.a(Data.FIELDS[0], momentDetail != null ? momentDetail.marshaller() : null);
          writer.b(FIELDS[1], relation.code);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once, but they produce equal results, so either
      // stored value is correct.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "momentDetail=" + momentDetail + ", "
            + "relation=" + relation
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
        return ((this.momentDetail == null) ? (that.momentDetail == null) : this.momentDetail.equals(that.momentDetail))
          && this.relation.equals(that.relation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // With momentDetail null, h becomes 1 * 1000003 = 1000003 and the XOR with 0 leaves it
        // unchanged; the next multiply by 1000003 overflows int and wraps before relation's hash
        // is XORed in.
        h *= 1000003;
        h ^= (momentDetail == null) ? 0 : momentDetail.hashCode();
        h *= 1000003;
        h ^= relation.hashCode();
        // cachedHashCode is written before the volatile flag, so a thread that sees
        // hashCodeComputed true also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements q<Data> {
      public final MomentDetail.MomentDetailMapper momentDetailMapper = new MomentDetail.MomentDetailMapper();

      @Override
      public Data a(s reader) {
        // The nested callback runs momentDetailMapper on the reader for the momentDetail object.
        final MomentDetail momentDetail = (MomentDetail) reader.a(FIELDS[0], new s.d_2() {
          @Override
          public Object a(s reader) {
            return momentDetailMapper.a(reader);
          }
        });

        // A missing relation string gives a null relation, which the Data constructor then passes
        // to its relation null check.
        final String relationValue = reader.d(FIELDS[1]);
        final RelationState relation = relationValue != null ? RelationState.fromValue(relationValue) : null;

        return new Data(momentDetail, relation);
      }
    }

    /**
     * Index 0 is momentDetail and index 1 is relation; the marshaller and DataMapper both rely on
     * this order.
     */
    public static final p[] FIELDS;

    static {
      p[] fields = new p[2];
      // Each argument is a map with kind Variable and the variable's name; momentId is bound to
      // the feedId variable, matching momentId: $feedId in the document.
      Map<String, Object> momentDetailArguments = new HashMap<>(3);
      Map<String, Object> latArgument = new HashMap<>(2);
      latArgument.put("kind", "Variable");
      latArgument.put("variableName", "lat");
      momentDetailArguments.put("lat", Collections.unmodifiableMap(latArgument));
      Map<String, Object> lngArgument = new HashMap<>(2);
      lngArgument.put("kind", "Variable");
      lngArgument.put("variableName", "lng");
      momentDetailArguments.put("lng", Collections.unmodifiableMap(lngArgument));
      Map<String, Object> momentIdArgument = new HashMap<>(2);
      momentIdArgument.put("kind", "Variable");
      momentIdArgument.put("variableName", "feedId");
      momentDetailArguments.put("momentId", Collections.unmodifiableMap(momentIdArgument));
      // The boolean passed is true here and false for relation below; Data treats only
      // momentDetail as nullable.
      fields[0] = p.e("momentDetail", "momentDetail", Collections.unmodifiableMap(momentDetailArguments), true, Collections.emptyList());
      Map<String, Object> relationArguments = new HashMap<>(1);
      Map<String, Object> userIdArgument = new HashMap<>(2);
      userIdArgument.put("kind", "Variable");
      userIdArgument.put("variableName", "uid");
      relationArguments.put("userId", Collections.unmodifiableMap(userIdArgument));
      fields[1] = p.f("relation", "relation", Collections.unmodifiableMap(relationArguments), false, Collections.emptyList());
      FIELDS = fields;
    }
  }

  /**
   * typename comes from __typename, and all other moment data sits in fragments.
   */
  public static class MomentDetail {
    public final String typename;

    public final Fragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public MomentDetail(String typename, Fragments fragments) {
      AppContext.DisplayUtils.a(typename, "__typename == null");
      this.typename = typename;
      AppContext.DisplayUtils.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public r marshaller() {
      return new r() {
        @Override
        public void a(t writer) {
          // The typename goes first under FIELDS[0], then the fragment's marshaller writes its own
          // fields into the same writer.
          writer.b(FIELDS[0], typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "MomentDetail{"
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
      if (o instanceof MomentDetail) {
        MomentDetail that = (MomentDetail) o;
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

    public static final class MomentDetailMapper implements q<MomentDetail> {
      public final Fragments.FragmentsCreator fragmentsCreator = new Fragments.FragmentsCreator();

      @Override
      public MomentDetail a(s reader) {
        final String typename = reader.d(FIELDS[0]);
        // typeName is not consulted: every call maps the reader to a Moment and wraps it in
        // Fragments.
        final Fragments fragments = (Fragments) reader.a(FIELDS[1], new s.a_2() {
          @Override
          public Object a(String typeName, s reader) {
            final Moment olaaMoment = fragmentsCreator.momentMapper.a(reader);
            AppContext.DisplayUtils.a(olaaMoment, "olaaMoment == null");
            return new Fragments(olaaMoment);
          }
        });
        return new MomentDetail(typename, fragments);
      }
    }

    /**
     * FIELDS[1] carries a list holding Moment, the type named in "fragment OlaaMoment on Moment"
     * in the document.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("Moment"))
    };

    /**
     * Holds the single Moment read for the OlaaMoment fragment; the constructor checks that it is
     * present.
     */
    public static class Fragments {
      public final Moment olaaMoment;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public Fragments(Moment olaaMoment) {
        AppContext.DisplayUtils.a(olaaMoment, "olaaMoment == null");
        this.olaaMoment = olaaMoment;
      }

      public r marshaller() {
        return new r() {
          @Override
          public void a(t writer) {
            final Moment $olaaMoment = olaaMoment;
            // A new MomentMarshaller2 wraps the Moment on each call and writes straight into the
            // caller's writer.
            new app.bridge.MomentMarshaller2($olaaMoment).a(writer);
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "olaaMoment=" + olaaMoment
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
          return this.olaaMoment.equals(that.olaaMoment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= olaaMoment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsCreator implements d_2<Fragments> {
        /**
         * FragmentsCreator declares no methods of its own; MomentDetailMapper uses it only to
         * reach this momentMapper.
         */
        public final Moment.MomentMapper momentMapper = new Moment.MomentMapper();
      }
    }
  }

  /**
   * The shared instance returned by name().
   */
  public static final m_2 OPERATION = new m_2() {
    @Override
    public String name() {
      return "getFeedDetails";
    }
  };
}
