/*
 * Describes the publishMoment mutation: its query text, a fixed identifier, the shared operation
 * name and the single inputMoment variable, plus the response classes it is read into. A caller
 * builds it from a MomentInfo, directly or through Builder, and Variables records that input under
 * the key inputMoment. On a response, DataMapper reads the publishMoment field into Data, which
 * holds a PublishMomentData carrying the typename and a PublishMomentFragments that wraps the
 * Moment. Each response class caches its hashCode and toString in transient volatile fields after
 * the first call.
 */
package app.graphql;

import app.bridge.Moment;
import app.data.model.MomentInfo;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PublishMomentMutation implements e.b.a.a.j_2 {
    private static final String OPERATION_ID = "025f1207c4df444f40b11a0ac68df0ef495489ef967334eaab3ad5245f169fe9";

    /**
     * Spelled out with newlines and indentation, then flattened: the regex matches one whitespace
     * character plus any spaces after it and replaces the run with one space, so "{\n
     * publishMoment" becomes "{ publishMoment".
     */
    public static final String QUERY_DOCUMENT = "mutation publishMoment($inputMoment: PublishMomentInput!) {\n  publishMoment(input: $inputMoment) {\n    __typename\n    ...OlaaMoment\n  }\n}\nfragment OlaaMoment on Moment {\n  __typename\n  album {\n    __typename\n    facecropUrl\n    id\n    mediumUrl\n    originalUrl\n    smallUrl\n    thumbnailUrl\n  }\n  createTime\n  currentTime\n  id\n  latestLikedUser {\n    __typename\n    ...MomentUser\n  }\n  likedCount\n  text\n  user {\n    __typename\n    ...MomentUser\n  }\n  warning\n  liked\n  distance\n  authoredBy\n  momentType\n  rankStatus\n  hasSensitiveWords\n  topic {\n    __typename\n    ...MomentTopic\n  }\n  video {\n    __typename\n    id\n    videoUrl\n    coverUrl\n    width\n    height\n    duration\n  }\n  address\n}\nfragment MomentUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  religion\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  blackStatus\n}\nfragment MomentTopic on Topic {\n  __typename\n  id\n  name\n  usedCount\n  viewedCount\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n}"
            .replaceAll("\\s *", " ");

    /**
     * One shared instance, returned by every name() call on any mutation object.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new PublishMomentOperation();

    public final PublishMomentMutation.Variables variables;

    public PublishMomentMutation(MomentInfo inputMoment) {
        c.A.N.a(inputMoment, "inputMoment == null");
        // Variables is built once here and is the same object d() returns on every call.
        variables = new PublishMomentMutation.Variables(inputMoment);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    /**
     * Casts the incoming response data to Data; any other implementation throws ClassCastException
     * here.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (PublishMomentMutation.Data) data;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return this.variables;
    }

    /**
     * Returns a fresh DataMapper on each call, so each one gets its own nested
     * PublishMomentDataMapper.
     */
    @Override
    public q<PublishMomentMutation.Data> b() {
        return new PublishMomentMutation.Data.DataMapper();
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * newBuilder and builder are interchangeable; both return a new empty Builder.
     */
    public static PublishMomentMutation.Builder newBuilder() {
        return new Builder();
    }

    public static PublishMomentMutation.Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until inputMoment is called; build() passes whatever is stored, null
         * included, straight to the constructor.
         */
        public MomentInfo input;

        public Builder inputMoment(MomentInfo input) {
            this.input = input;
            return this;
        }

        public PublishMomentMutation build() {
            return new PublishMomentMutation(input);
        }
    }

    public static final class Variables extends e.b.a.a.k_2.b_2 {
        /**
         * Insertion-ordered map from variable name to value; being transient, Java serialization
         * skips it while input is kept.
         */
        public final transient Map<String, Object> valueMap;
        public final MomentInfo input;

        public Variables(MomentInfo inputMoment) {
            valueMap = new LinkedHashMap<String, Object>();
            this.input = inputMoment;
            // The key must match the $inputMoment variable in QUERY_DOCUMENT and the variableName
            // in Data's argument map.
            valueMap.put("inputMoment", inputMoment);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new MomentVariablesMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view of valueMap: callers cannot put into it, but it still reflects the
            // live map.
            return Collections.unmodifiableMap(valueMap);
        }


    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        // publishMoment(input: $inputMoment)
        static {
            // Binds the field's input argument to the request variable inputMoment as a
            // kind/variableName pair; the capacities 1 and 2 match the entry counts, and both maps
            // are wrapped unmodifiable before use.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> inputArgument = new HashMap<>(2);
            inputArgument.put("kind", "Variable");
            inputArgument.put("variableName", "inputMoment");
            arguments.put("input", Collections.unmodifiableMap(inputArgument));
            FIELDS = new p[]{p.e("publishMoment", "publishMoment", Collections.unmodifiableMap(arguments), false, Collections.emptyList())};
        }

        public final PublishMomentMutation.PublishMomentData publishMoment;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        /**
         * Set only after cachedHashCode is written; with both volatile, a thread that reads true
         * also sees the stored hash.
         */
        public transient volatile boolean hashCodeComputed;


        public Data(PublishMomentMutation.PublishMomentData data) {
            c.A.N.a(data, "publishMoment == null");
            this.publishMoment = data;
        }

        @Override
        public r a() {
            return new InputWriter3(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PublishMomentMutation.Data) {
                PublishMomentMutation.Data that = (PublishMomentMutation.Data) o;
                return this.publishMoment.equals(that.publishMoment);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once: 1 * 1000003 = 1000003, then XOR the hash of publishMoment, so a
            // publishMoment hash of 0 yields 1000003.
            if (!hashCodeComputed) {
                int _h = 1;
                _h *= 1000003;
                _h ^= publishMoment.hashCode();
                cachedHashCode = _h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; publishMoment is rendered through its
            // own toString.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "publishMoment=" + publishMoment
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements q {
            public final PublishMomentMutation.PublishMomentData.PublishMomentDataMapper publishMomentDataMapper = new PublishMomentMutation.PublishMomentData.PublishMomentDataMapper();

            @Override
            public Object a(s reader) {
                // Reads FIELDS[0] with a PublishMomentReaderDelegate that wraps this whole mapper,
                // casts the result to PublishMomentData and hands it to the Data constructor.
                return new PublishMomentMutation.Data(
                        (PublishMomentMutation.PublishMomentData) reader.a(FIELDS[0], new PublishMomentReaderDelegate(this))
                );
            }
        }

    }

    public static class PublishMomentData {

        /**
         * Both entries use the response key __typename: the first is read as the plain typename
         * string, the second is read through a resolver and lists Moment, the type the OlaaMoment
         * fragment applies to in QUERY_DOCUMENT.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Moment"))};


        public final String typename;

        public final PublishMomentMutation.PublishMomentFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public PublishMomentData(String typename, PublishMomentMutation.PublishMomentFragments fragments) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Static accessor that returns the same fragments object the instance holds.
         */
        public static PublishMomentMutation.PublishMomentFragments getFragments(PublishMomentMutation.PublishMomentData data) {
            return data.fragments;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PublishMomentMutation.PublishMomentData) {
                PublishMomentMutation.PublishMomentData that = (PublishMomentMutation.PublishMomentData) obj;
                // Equality needs both typename and fragments to match, the same two fields
                // hashCode mixes, so equal objects hash alike.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Worked form: ((1000003 ^ typename hash) * 1000003) ^ fragments hash, in int
                // arithmetic that wraps silently on overflow.
                int _h = 1;
                _h *= 1000003;
                _h ^= typename.hashCode();
                _h *= 1000003;
                _h ^= fragments.hashCode();
                cachedHashCode = _h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PublishMoment{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public r marshaller() {
            // Returns a new AlbumFieldWriter wrapping this object each time it is asked to write
            // itself.
            return new AlbumFieldWriter(this);
        }

        public static final class PublishMomentDataMapper implements q<PublishMomentMutation.PublishMomentData> {
            public final PublishMomentMutation.PublishMomentFragments.PublishMomentFragmentsMapper publishMomentFragmentsMapper = new PublishMomentMutation.PublishMomentFragments.PublishMomentFragmentsMapper();

            @Override
            public PublishMomentMutation.PublishMomentData a(s reader) {
                // Reads in FIELDS order: the typename as a string first, then the fragments
                // through a PublishMomentFragmentsResolver that gets this mapper.
                final String typename = reader.d(FIELDS[0]);
                final PublishMomentMutation.PublishMomentFragments fragments = (PublishMomentMutation.PublishMomentFragments) reader.a(FIELDS[1], new PublishMomentFragmentsResolver(this));
                return new PublishMomentMutation.PublishMomentData(typename, fragments);
            }
        }

    }


    public static class PublishMomentFragments {


        public final Moment moment;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public PublishMomentFragments(Moment moment) {
            c.A.N.a(moment, "olaaMoment == null");
            this.moment = moment;
        }

        public r marshaller() {
            return new OptionalAlbumFragmentWriter(this);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PublishMomentMutation.PublishMomentFragments) {
                PublishMomentMutation.PublishMomentFragments that = (PublishMomentMutation.PublishMomentFragments) obj;
                return this.moment.equals(that.moment);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int _h = 1;
                _h *= 1000003;
                // Same scheme as the other response classes: 1000003 XOR the hash of the wrapped
                // Moment.
                _h ^= this.moment.hashCode();
                cachedHashCode = _h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Labels the Moment as olaaMoment, after the OlaaMoment fragment name in the query
                // text.
                cachedToString = "Fragments{"
                        + "olaaMoment=" + moment
                        + "}";
            }
            return cachedToString;
        }

        public static final class PublishMomentFragmentsMapper implements e.b.a.a.d_2<PublishMomentMutation.PublishMomentFragments> {
            /**
             * One Moment.MomentMapper created per PublishMomentFragmentsMapper and exposed as a
             * public field.
             */
            public final Moment.MomentMapper momentMapper = new Moment.MomentMapper();
        }

    }

}
