/*
 * Defines the getTopicDetails GraphQL query, which asks for the topicDetail of one topic id,
 * together with the classes that parse and rewrite its result. The query object supplies the
 * operation id, the compacted query text, a shared operation name and the variables built from
 * topicId. Parsing starts at Data.Mapper, which reads topicDetail through a TopicDetailReader.
 * TopicDetail.Mapper then reads the typename and, through a MomentTopicReader, the fragments, and
 * Fragments wraps the resulting MomentTopic. Writing goes the other way through
 * ActionParamsWriter, NestedMarshaller2 and MomentTopicMarshaller. The value classes cache their
 * hash codes and strings, and every field those caches read is final.
 */
package app.graphql;

import app.bridge.MomentTopic;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TopicDetailQuery implements e.b.a.a.n_2 {

    /**
     * Returned unchanged by a() as the operation's identifier.
     */
    public static final String OPERATION_ID = "6f32a32a1dbb253990290b2febb532ae87756369e5f7661a621eb57e0edc8b2f";

    // whitespace runs are collapsed to single spaces
    public static final String QUERY_DOCUMENT = ("query getTopicDetails($topicId:ID!) {\n" +
            "  topicDetail(topicId: $topicId) {\n" +
            "    __typename\n" +
            "    ...MomentTopic\n" +
            "  }\n" +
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
     * One shared instance, returned by every name() call.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new TopicDetailOperationName();

    public final Variables variables;

    /**
     * topicId is the query's only input; the constructor passes it on to a new Variables.
     */
    public TopicDetailQuery(String topicId) {
        c.A.N.a(topicId, "topicId == null");
        // Variables copies topicId into its ordered map during construction, so the map's contents
        // are fixed once the query exists.
        variables = new Variables(topicId);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        // Returns the compacted text. The regex replaces each whitespace character plus any spaces
        // after it with one space, so "{\n    __typename" becomes "{ __typename".
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        // Returns the same Variables instance on every call, not a copy.
        return variables;
    }

    @Override
    public q<Data> b() {
        // A new Data.Mapper is created on every call, and with it new TopicDetail, fragments and
        // topic mappers, through the field initializers.
        return new Data.Mapper();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // The cast is checked at run time: data of any other type throws ClassCastException.
        return (Data) data;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects topicId before construction. Each build call makes a new query from the current
     * topicId, which is null if it was never set.
     */
    public static final class Builder {

        public String topicId;

        public Builder topicId(String topicId) {
            this.topicId = topicId;
            // Returns the builder itself so that calls can be chained.
            return this;
        }

        public TopicDetailQuery build() {
            return new TopicDetailQuery(topicId);
        }
    }

    /**
     * Holds the query's single variable both as a field and as a map entry keyed topicId.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        /**
         * LinkedHashMap keeps insertion order, so b() lists the variables in the order they were
         * put.
         */
        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        public final String topicId;

        public Variables(String topicId) {
            this.topicId = topicId;
            this.variablesMap.put("topicId", topicId);
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Gives a TopicIdWriter bound to this instance, for writing the variable out.
            return new TopicIdWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view: writing through it throws
            // UnsupportedOperationException, while the backing map stays the one filled in the
            // constructor.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    /**
     * Root of the parsed response, holding topicDetail; that value may be null, since equals and
     * hashCode allow for it.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            Map<String, Object> arguments = new HashMap<>(1);
            // The argument is a reference, not a literal: kind Variable with variableName topicId
            // ties the field's topicId argument to the $topicId variable declared in
            // QUERY_DOCUMENT.
            Map<String, Object> topicIdArgument = new HashMap<>(2);
            topicIdArgument.put("kind", "Variable");
            topicIdArgument.put("variableName", "topicId");
            // The argument maps are wrapped in unmodifiable views, so the shared static FIELDS
            // metadata cannot be changed through them later.
            arguments.put("topicId", Collections.unmodifiableMap(topicIdArgument));
            FIELDS = new p[]{
                    p.e("topicDetail", "topicDetail", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        public final TopicDetailQuery.TopicDetail topicDetail;

        /**
         * These three fields cache derived values. volatile makes a cached write visible to other
         * threads, and transient keeps the caches out of Java serialized form.
         */
        public transient volatile String memoizedToString;

        public transient volatile int memoizedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Data(TopicDetailQuery.TopicDetail topicDetail) {
            this.topicDetail = topicDetail;
        }

        @Override public r a() {
            // Returns an ActionParamsWriter bound to this data, for writing it back out.
            return new ActionParamsWriter(this);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof TopicDetailQuery.Data) {
                TopicDetailQuery.Data that = (TopicDetailQuery.Data) o;
                // Two Data objects are equal when both topicDetail values are null or when the two
                // values are equal.
                return ((this.topicDetail == null) ? (that.topicDetail == null)
                        : this.topicDetail.equals(that.topicDetail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once. h starts at 1, is multiplied by 1000003, then XORed with
            // topicDetail's hash, or 0 when it is null; so a null topicDetail gives 1000003. The
            // value is stored before the flag is set, so a thread that reads the flag as true also
            // reads the stored hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (topicDetail == null) ? 0 : topicDetail.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        @Override
        public String toString() {
            // Built on the first call. Concurrent first calls may each build it, but all of them
            // produce the same text, since topicDetail is final.
            if (memoizedToString == null) {
                memoizedToString = "Data{"
                        + "topicDetail=" + topicDetail
                        + "}";
            }
            return memoizedToString;
        }

        public static final class Mapper implements q<Data> {
            /**
             * Created once per Data.Mapper, so repeated reads through that mapper share one nested
             * mapper.
             */
            public final TopicDetailQuery.TopicDetail.Mapper topicDetailFieldMapper = new TopicDetailQuery.TopicDetail.Mapper();

            @Override
            public Data a(s reader) {
                // Reads FIELDS[0] with a TopicDetailReader bound to this mapper and casts the
                // result. The reader must be the e.b.a.e.f.a_2 type, or the cast throws.
                return new Data((TopicDetailQuery.TopicDetail) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new TopicDetailReader(this)));
            }
        }
    }

    /**
     * The topic object in the response: its typename plus the fragment data parsed from the same
     * object.
     */
    public static class TopicDetail {
        /**
         * Both entries name __typename. The mapper reads the typename string through the first and
         * the Fragments through the second, which carries the type list Topic.
         */
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("Topic"))
        };

        public final String typename;

        public final TopicDetailQuery.TopicDetail.Fragments fragments;

        public transient volatile String memoizedToString;

        public transient volatile int memoizedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * equals and hashCode call methods on both fields without null checks, so both arguments
         * must be non-null.
         */
        public TopicDetail(String typename, TopicDetailQuery.TopicDetail.Fragments fragments) {
            c.A.N.a(typename, "__typename == null");
            this.typename = typename;
            c.A.N.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public r marshaller() {
            // Returns a NestedMarshaller2 bound to this topic, for writing it back out.
            return new NestedMarshaller2(this);
        }

        public static TopicDetailQuery.TopicDetail.Fragments getFragments(TopicDetail topicDetail) {
            // Static accessor for fragments; passing a null topicDetail throws
            // NullPointerException.
            return topicDetail.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof TopicDetailQuery.TopicDetail) {
                TopicDetailQuery.TopicDetail that = (TopicDetailQuery.TopicDetail) o;
                // Equal only when both the typename strings and the fragments are equal.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data.hashCode with two steps: multiply by 1000003 and XOR the
            // typename hash, then multiply again and XOR the fragments hash. Int overflow wraps
            // silently.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        @Override
        public String toString() {
            if (memoizedToString == null) {
                memoizedToString = "TopicDetail{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return memoizedToString;
        }

        public static final class Mapper implements q<TopicDetailQuery.TopicDetail> {
            /**
             * One fragments mapper is created per TopicDetail.Mapper.
             */
            public final TopicDetailQuery.TopicDetail.Fragments.FragmentsMapper fragmentsFieldMapper = new TopicDetailQuery.TopicDetail.Fragments.FragmentsMapper();

            @Override
            public TopicDetailQuery.TopicDetail a(s reader) {
                e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
                // Java evaluates constructor arguments left to right, so the typename is read from
                // FIELDS[0] before the fragments are read from FIELDS[1] through a
                // MomentTopicReader bound to this mapper. The cast again requires the
                // e.b.a.e.f.a_2 reader type.
                return new TopicDetailQuery.TopicDetail(realReader.d(FIELDS[0]),
                        (TopicDetailQuery.TopicDetail.Fragments) realReader.a(FIELDS[1], new MomentTopicReader(this)));
            }
        }

        /**
         * Holds the MomentTopic fragment parsed from the topic object.
         */
        public static class Fragments {
            public final MomentTopic momentTopic;

            public transient volatile String memoizedToString;

            public transient volatile int memoizedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * momentTopic must be non-null, since equals and hashCode call its methods directly.
             */
            public Fragments(MomentTopic momentTopic) {
                c.A.N.a(momentTopic, "momentTopic == null");
                this.momentTopic = momentTopic;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof TopicDetailQuery.TopicDetail.Fragments) {
                    TopicDetailQuery.TopicDetail.Fragments that = (TopicDetailQuery.TopicDetail.Fragments) o;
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
                    memoizedHashCode = h;
                    hashCodeComputed = true;
                }
                return memoizedHashCode;
            }

            @Override
            public String toString() {
                if (memoizedToString == null) {
                    memoizedToString = "Fragments{"
                            + "momentTopic=" + momentTopic
                            + "}";
                }
                return memoizedToString;
            }

            public r marshaller() {
                // Returns a MomentTopicMarshaller that writes the contained MomentTopic back out.
                return new MomentTopicMarshaller(this);
            }

            /**
             * Holds a MomentTopic.TopicMapper created together with this mapper.
             */
            public static final class FragmentsMapper implements e.b.a.a.d_2<TopicDetailQuery.TopicDetail.Fragments> {
                public final MomentTopic.TopicMapper momentTopicFieldMapper = new MomentTopic.TopicMapper();
            }
        }
    }
}
