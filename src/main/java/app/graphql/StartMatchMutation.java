/*
 * Describes one GraphQL mutation that sends a coordinate pair, a match id and a match type, and
 * reads back the match's typename and isStarted flag. The constructor bundles the four arguments
 * into Variables, whose valueMap holds only the values to send. c() and name() expose the query
 * text and name, which the static block builds once. Responses go through b(): DataMapper reads
 * the match field with Data.FIELDS[0] and wraps the result in Data, while MatchMapper assembles
 * each Match from its two FIELDS entries. Data and Match compute hashCode and toString on first
 * use and keep them.
 */
package app.graphql;

import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.j_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import app.data.model.MatchType;
import common.util.DisplayUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StartMatchMutation implements j_2 {
    public static final String OPERATION_STRING;
    public static final m_2 OPERATION_NAME;
    public final Variables variables;

    /**
     * Each argument is passed to DisplayUtils.checkNotNull with a message naming it before
     * Variables is built, so lat and lng must be non-null wrappers even when no coordinate is
     * meant to be sent.
     */
    public StartMatchMutation(f_2<Double> lat, f_2<Double> lng, String matchId, MatchType type) {
        DisplayUtils.checkNotNull(lat, "lat == null");
        DisplayUtils.checkNotNull(lng, "lng == null");
        DisplayUtils.checkNotNull(matchId, "matchId == null");
        DisplayUtils.checkNotNull(type, "type == null");
        variables = new Variables(lat, lng, matchId, type);
    }
    
    @Override
    public String a() {
        // Returns a fixed string constant that does not depend on the variables, so every instance
        // gives the same value.
        return "2bc350ef1da7c8568885895b406c78037206f19db3d13f1e9d3d63556ce4ad7f";
    }
    
    @Override
    public String c() {
        // The returned text is a single line, because the static block's pattern turns each
        // whitespace character and the spaces after it into one space; for example "{\n  match("
        // becomes "{ match(".
        return OPERATION_STRING;
    }
    
    @Override
    public k_2.b_2 d() {
        return variables;
    }
    
    @Override
    public m_2 name() {
        // Returns the same VallaRiaStartMatchName instance, created once in the static block.
        return OPERATION_NAME;
    }
    
    @Override
    public Object a(k_2.a_2 data) {
        // This is a plain cast, so passing a k_2.a_2 that is not a Data raises ClassCastException.
        return (Data) data;
    }
    
    @Override
    public q<Data> b() {
        // Each call returns a new DataMapper, and each DataMapper builds its own
        // Match.MatchMapper.
        return new Data.DataMapper();
    }
    
    public static Builder builder() {
        return new Builder();
    }

    static  {
        // Whitespace runs in the query document are collapsed to single spaces
        OPERATION_STRING = ("mutation vallaRiaStartMatch($lat: Float, $lng: Float, $matchId: String!, $type: MatchType!) {\n"
                + "  match(lat: $lat, lng: $lng, matchId: $matchId, type: $type) {\n"
                + "    __typename\n"
                + "    isStarted\n"
                + "  }\n"
                + "}")
                .replaceAll("\\s *", " ");
        OPERATION_NAME = new VallaRiaStartMatchName();
    }

    public static final class Builder {
        public String matchId;
        public MatchType type;
        public f_2<Double> lat;
        public f_2<Double> lng;

        /**
         * lat and lng start from f_2.a() rather than null, which keeps them acceptable to the
         * constructor's non-null checks; matchId and type start as null.
         */
        public Builder() {
            lat = f_2.a();
            lng = f_2.a();
        }

        /**
         * Wraps the given value with f_2.a and returns this, so calls can be chained.
         */
        public Builder lng(Double lng) {
            this.lng = f_2.a(lng);
            return this;
        }
    }

    /**
     * Keeps the raw argument values and a valueMap that is filled once in the constructor;
     * valueMap is transient, so Java serialization skips it.
     */
    public static final class Variables extends k_2.b_2 {
        public final f_2<Double> lat;
        
        public final f_2<Double> lng;
        
        public final String matchId;
        
        public final MatchType type;
        
        public final transient Map<String, Object> valueMap;
        
        public Variables(f_2<Double> lat, f_2<Double> lng, String matchId, MatchType type) {
            // LinkedHashMap keeps insertion order, so b() yields lat, lng, matchId and type in
            // that order, minus any coordinate left out below.
            valueMap = new LinkedHashMap<String, Object>();
            this.lat = lat;
            this.lng = lng;
            this.matchId = matchId;
            this.type = type;
            // A coordinate enters the map only when its b flag is true; with lat.b false and lng.b
            // true, for example, the map holds lng, matchId and type, with no lat key.
            if (lat.b) {
                valueMap.put("lat", lat.a);
            }
            if (lng.b) {
                valueMap.put("lng", lng.a);
            }
            valueMap.put("matchId", matchId);
            valueMap.put("type", type);
        }
        
        @Override
        public g_2 a() {
            // Each call returns a new MatchTypeInputMarshaller over this instance.
            return new MatchTypeInputMarshaller(this);
        }
        
        @Override
        public Map<String, Object> b() {
            // Returns a read-only view of valueMap, so callers cannot put or remove entries.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Wraps the single match result; equality and hashing depend on match alone.
     */
    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;
        
        public final Match match;
        
        public transient volatile String cachedToString;
        
        public transient volatile int cachedHashCode;
        
        public transient volatile boolean hashCodeComputed;

        static  {
            // Holds one entry, which DataMapper reads as FIELDS[0]. Its argument map ties each of
            // the four match arguments to the operation variable of the same name through a
            // kind/variableName pair, mirroring the query text.
            FIELDS = new p[] {
                    p.e("match", "match", Collections.unmodifiableMap(new HashMap<String, Object>(4) {
                        {
                            put("lat", Collections.unmodifiableMap(new HashMap<Object, Object>(2) {
                                {
                                    put("kind", "Variable");
                                    put("variableName", "lat");
                                }
                            }));
                            put("lng", Collections.unmodifiableMap(new HashMap<Object, Object>(2) {
                                {
                                    put("kind", "Variable");
                                    put("variableName", "lng");
                                }
                            }));
                            put("matchId", Collections.unmodifiableMap(new HashMap<Object, Object>(2) {
                                {
                                    put("kind", "Variable");
                                    put("variableName", "matchId");
                                }
                            }));
                            put("type", Collections.unmodifiableMap(new HashMap<Object, Object>(2) {
                                {
                                    put("kind", "Variable");
                                    put("variableName", "type");
                                }
                            }));
                        }
                    }), false, Collections.emptyList())
            };
        }

        public Data(Match match) {
            DisplayUtils.checkNotNull(match, "match == null");
            this.match = match;
        }

        public Match getMatch() {
            return match;
        }

        @Override
        public r a() {
            return new ResultMarshaller(this);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                final Data that = (Data)obj;
                return this.match.equals(that.match);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed on the first call and then reused, which holds only because
            // match is final. Worked through: h = 1 * 1000003 = 1000003, which is then XORed with
            // match.hashCode().
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.match.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The string is built once, so later calls return the same String even if match's own
            // toString would give something different.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "match="
                        + this.match + ""
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements q<Data> {
            /**
             * The mapper is created once per DataMapper and kept in a field for reuse.
             */
            public final Match.MatchMapper matchFieldMapper;

            public DataMapper() {
                matchFieldMapper = new Match.MatchMapper();
            }

            @Override
            public Data a(s reader) {
                // Reads FIELDS[0] through a LocationReaderAdapter that holds this mapper and casts
                // the result to Match; Data's constructor then passes it to checkNotNull.
                final Match match = (Match)reader.a(Data.FIELDS[0], new LocationReaderAdapter(this));
                return new Data(match);
            }
        }
    }

    public static class Match {
        public static final p[] FIELDS;
        
        public final String typename;
        
        public final boolean started;
        
        public transient volatile String cachedToString;
        
        public transient volatile int cachedHashCode;
        
        public transient volatile boolean hashCodeComputed;

        static  {
            // Order matters here, because MatchMapper reads index 0 as the typename string and
            // index 1 as isStarted.
            FIELDS = new p[] {
                    p.f("__typename", "__typename", null, false, Collections.emptyList()),
                    p.a("isStarted", "isStarted", null, false, Collections.emptyList())
            };
        }

        public Match(String typename, boolean started) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.started = started;
        }

        public r marshaller() {
            // Each call returns a new LocationFlagMarshaller over this Match.
            return new LocationFlagMarshaller(this);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Match) {
                final Match that = (Match)obj;
                // typename is dereferenced directly, relying on the constructor's checkNotNull
                // call.
                return this.typename.equals(that.typename) && this.started == that.started;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same lazy scheme as Data: h = (1000003 ^ typename.hashCode()) * 1000003,
            // then XOR with Boolean's hash, which is 1231 for true and 1237 for false.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.started).hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Match{"
                        + "__typename="
                        + this.typename + ", "
                        + "isStarted="
                        + this.started + ""
                        + "}";
            }
            return cachedToString;
        }

        public static final class MatchMapper implements q<Match> {
            @Override
            public Match a(s reader) {
                // Both values are read in FIELDS order before the constructor runs, so a null
                // typename reaches the constructor's check.
                final String typename = reader.d(Match.FIELDS[0]);
                final boolean started = reader.a(Match.FIELDS[1]);
                return new Match(typename, started);
            }
        }
    }
}
