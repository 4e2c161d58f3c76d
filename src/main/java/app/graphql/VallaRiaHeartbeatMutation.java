/*
 * Describes the vallaRiaHeartBeat mutation, which sends lat and lng Float variables and reads back
 * matchHeartbeat, with its __typename and a matchStatus mapped onto MatchState. The constructor
 * checks both f_2 wrappers and builds Variables, which puts each coordinate into its value map
 * only when that wrapper's b flag is true. Data.FIELDS ties the field's lat and lng arguments to
 * those variable names, matching $lat and $lng in QUERY_DOCUMENT. DataMapper reads matchHeartbeat
 * through MatchHeartbeatReader, and MatchHeartbeatMapper turns the status string into a
 * MatchState. Both value classes cache toString and hashCode after the first call.
 */
package app.graphql;

import app.data.model.MatchState;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VallaRiaHeartbeatMutation implements e.b.a.a.j_2 {
    public static final String OPERATION_ID = "c108a2c6c52f85d6d97aaaa14c71acfa35ec8e9853a83dfc476a31620ab443b8";
    // Line breaks and indentation are collapsed into single spaces
    public static final String QUERY_DOCUMENT = ("mutation vallaRiaHeartBeat($lat: Float, $lng: Float) {\n"
            + "  matchHeartbeat(lat: $lat, lng: $lng) {\n"
            + "    __typename\n"
            + "    matchStatus\n"
            + "  }\n"
            + "}").replaceAll("\\s *", " ");
    public static final e.b.a.a.m_2 OPERATION_NAME = new VallaRiaHeartBeatName();
    public final Variables variables;

      public static Builder builder() {
        return new Builder();
      }

      public VallaRiaHeartbeatMutation(e.b.a.a.f_2<Double> lat, e.b.a.a.f_2<Double> lng) {
        // These checks apply to the f_2 wrappers, not the Doubles inside them. The Builder's
        // fields start as f_2.a() rather than null.
        AppContext.DisplayUtils.checkNotNull(lat, "lat == null");
        AppContext.DisplayUtils.checkNotNull(lng, "lng == null");
        variables = new Variables(lat, lng);
      }

  @Override public String a() {
    return OPERATION_ID;
  }

  @Override public String c() {
    return QUERY_DOCUMENT;
  }

  @Override public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  /**
   * Casts the operation data to Data; any other implementation throws ClassCastException.
   */
  @Override public Object a(e.b.a.a.k_2.a_2 operation) {
    return (VallaRiaHeartbeatMutation.Data) operation;
  }

  @Override public q<Data> b() {
        return new Data.DataMapper();
  }

  @Override public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Both coordinates start as f_2.a() and reach the constructor unchanged unless replaced.
     */
    public e.b.a.a.f_2<Double> lat = e.b.a.a.f_2.a();

    public e.b.a.a.f_2<Double> lng = e.b.a.a.f_2.a();

    public Builder setLng(Double lng) {
      // Returns this so calls can be chained before build().
      this.lng = e.b.a.a.f_2.a(lng);
      return this;
    }

    public VallaRiaHeartbeatMutation build() {
      return new VallaRiaHeartbeatMutation(lat, lng);
    }
  }

  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final e.b.a.a.f_2<Double> lat;

    public final e.b.a.a.f_2<Double> lng;

    /**
     * Holds only the variables whose wrappers are flagged. A LinkedHashMap keeps lat ahead of lng
     * when both are present, and transient keeps the map out of serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(e.b.a.a.f_2<Double> lat, e.b.a.a.f_2<Double> lng) {
      this.lat = lat;
      this.lng = lng;
      // Example: if lat.b is false and lng.b is true, valueMap holds only the lng key. If both are
      // true it holds lat then lng. If neither is true it stays empty.
      if (lat.b) {
        valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        valueMap.put("lng", lng.a);
      }
    }

    @Override public e.b.a.a.g_2 a() {
            return new LatLngWriter(this);
    }

    @Override public Map<String, Object> b() {
      // Returns a read-only view that tracks valueMap, so callers cannot change which variables
      // are sent.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;

    static {
      // Builds {lat={kind=Variable, variableName=lat}, lng={kind=Variable, variableName=lng}} as
      // matchHeartbeat's arguments. Each inner map and the outer map are wrapped unmodifiable.
      Map<String, Object> arguments = new HashMap<>(2);
      Map<String, Object> latArgument = new HashMap<>(2);
      latArgument.put("kind", "Variable");
      latArgument.put("variableName", "lat");
      arguments.put("lat", Collections.unmodifiableMap(latArgument));
      Map<String, Object> lngArgument = new HashMap<>(2);
      lngArgument.put("kind", "Variable");
      lngArgument.put("variableName", "lng");
      arguments.put("lng", Collections.unmodifiableMap(lngArgument));
      FIELDS = new p[] {
          p.e("matchHeartbeat", "matchHeartbeat", Collections.unmodifiableMap(arguments), false,
              Collections.emptyList())
      };
    }

    public final MatchHeartbeat matchHeartbeat;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Data(MatchHeartbeat matchHeartbeat) {
      // equals, hashCode and toString dereference matchHeartbeat directly and rely on this check.
      AppContext.DisplayUtils.checkNotNull(matchHeartbeat, "matchHeartbeat == null");
      this.matchHeartbeat = matchHeartbeat;
    }

    public MatchHeartbeat getMatchHeartbeat() {
      return this.matchHeartbeat;
    }

    @Override public r a() {
            return new VallaRiaHeartbeatDataMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Data{");
        sb.append("matchHeartbeat=").append(this.matchHeartbeat);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return this.cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.matchHeartbeat.equals(that.matchHeartbeat);
      }
      return false;
    }

    @Override public int hashCode() {
      // hashCodeComputed, not a zero test, marks the cache as filled, so a hash of 0 is reused
      // rather than recomputed.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= matchHeartbeat.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
        return this.cachedHashCode;
    }

    public static final class DataMapper implements q {
      /**
       * One MatchHeartbeatMapper is created per DataMapper. The field is public, so
       * MatchHeartbeatReader, which receives this mapper, can reach it.
       */
      public final MatchHeartbeat.MatchHeartbeatMapper matchHeartbeatFieldMapper = new MatchHeartbeat.MatchHeartbeatMapper();

            @Override
            public Object a(s s) {
                // Reads FIELDS[0] with a MatchHeartbeatReader built around this mapper and casts
                // the result to MatchHeartbeat.
                return new Data((MatchHeartbeat) ((e.b.a.e.f.a_2) s).a(FIELDS[0], new MatchHeartbeatReader(this)));
            }
        }
    }

  public static class MatchHeartbeat {
    /**
     * FIELDS[0] yields the type name, and FIELDS[1] yields the status as a raw string, which the
     * mapper converts to MatchState.
     */
    public static final p[] FIELDS = new p[] {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.f("matchStatus", "matchStatus", null, false, Collections.emptyList())
    };

    public final String typename;

    public final MatchState matchStatus;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

      public MatchHeartbeat(String typename, MatchState matchStatus) {
        AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        // A missing status surfaces here: the mapper leaves it null and checkNotNull receives the
        // message matchStatus == null.
        AppContext.DisplayUtils.checkNotNull(matchStatus, "matchStatus == null");
        this.matchStatus = matchStatus;
    }

    public r marshaller() {
      return new MatchHeartbeatMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchHeartbeat{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("matchStatus=").append(matchStatus);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return this.cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MatchHeartbeat) {
        MatchHeartbeat that = (MatchHeartbeat) o;
        // Equality needs both the type name and the status to match.
        return this.typename.equals(that.typename)
         && this.matchStatus.equals(that.matchStatus);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= matchStatus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class MatchHeartbeatMapper implements q<MatchHeartbeat> {
      @Override
      public MatchHeartbeat a(s s) {
        e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
        // Both fields are read with d, in FIELDS order, before any conversion.
        final String typename = reader.d(FIELDS[0]);
        final String matchStatusStr = reader.d(FIELDS[1]);
          MatchState matchStatus = null;
          // Linear search comparing each constant's value string with the response text; the first
          // match wins. Example: text equal to one constant's value selects that constant, while
          // text matching none leaves matchStatus null until the fallback below.
          for (MatchState value : MatchState.values()) {
              if (value.value.equals(matchStatusStr)) {
                  matchStatus = value;
                  break;
              }
          }
          // Unrecognized values fall back to $UNKNOWN; a missing value stays null
          if (matchStatus == null && matchStatusStr != null) {
              matchStatus = MatchState.$UNKNOWN;
          }
          return new MatchHeartbeat(typename, matchStatus);
      }
    }
  }
}
