/*
 * Describes a GraphQL search query over the variables t, q, after and before, and turns its
 * response into immutable value objects. The query text is held in QUERY_DOCUMENT and squeezed
 * onto one line. The variables are captured once, at construction, in Variables; after and before
 * go into its value map only when their flag is set. Response reading starts at the DataMapper
 * returned by b(). Each mapper reads its scalar fields by index from its class's FIELDS array and
 * hands nested fields to a reader built from itself. Where the nested entity is read, EntityMapper
 * picks AsTag, AsUser or the AsSearchDocEntity fallback.
 */
package app.graphql;

import app.bridge.SimpleOlaaUser;
import app.data.model.CustomType;
import app.data.model.PlaceTagType;
import c.AppContext;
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

public final class SearchQuery implements n_2 {
    /**
     * Returned unchanged by a(). Nothing in this class derives it from QUERY_DOCUMENT, so editing
     * the query text leaves this value as it is.
     */
    public static final String OPERATION_ID = "605f9c4965bf293a0af3615037e3733f9ca39ccf01589a0f6f04923722b892e3";
    /**
     * The regex \s * matches one whitespace character followed by any run of spaces, and each
     * match becomes one space. Every newline and its indentation therefore collapse, so "{\n
     * search(" becomes "{ search(". The fragment appended at the end is what the ...SimpleOlaaUser
     * spread in the User branch refers to.
     */
    public static final String QUERY_DOCUMENT = ("query search($t: SearchType!, $q: String!, $after: String, $before: String) {\n"
            + "  search(t: $t, q: $q, after: $after, before: $before) {\n"
            + "    __typename\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      startCursor\n"
            + "      endCursor\n"
            + "      hasNextPage\n"
            + "    }\n"
            + "    nodes {\n"
            + "      __typename\n"
            + "      title\n"
            + "      content\n"
            + "      id\n"
            + "      entity {\n"
            + "        __typename\n"
            + "        ... on Tag {\n"
            + "          displayName\n"
            + "          id\n"
            + "        }\n"
            + "        ... on User {\n"
            + "          ...SimpleOlaaUser\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment SimpleOlaaUser on User {\n"
            + "  __typename\n"
            + "  id\n"
            + "  nickname\n"
            + "  age\n"
            + "  gender\n"
            + "  birthday\n"
            + "  signature\n"
            + "  online\n"
            + "  avatar\n"
            + "  blackStatus\n"
            + "}").replaceAll("\\s *", " ");
    /**
     * One shared instance, returned by name() for every query object.
     */
    public static final m_2 OPERATION_NAME = new SearchQueryOperationName();

    /**
     * Built once in the constructor and returned by d(). It is final, so a query's variables
     * cannot change after construction.
     */
    public final Variables variables;

    /**
     * All four arguments go through checkNotNull, including after and before, which are wrapper
     * objects even when they carry no cursor. The checked values go straight into a new Variables.
     */
    public SearchQuery(PlaceTagType t, String q, f_2<String> after, f_2<String> before) {
        AppContext.DisplayUtils.checkNotNull(t, "t == null");
        AppContext.DisplayUtils.checkNotNull(q, "q == null");
        AppContext.DisplayUtils.checkNotNull(after, "after == null");
        AppContext.DisplayUtils.checkNotNull(before, "before == null");
        variables = new Variables(t, q, after, before);
    }

    /**
     * The Builder starts after and before at f_2.a() and has no setters for them, so queries made
     * through it always carry those defaults for both cursors.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public k_2.b_2 d() {
        return variables;
    }

    /**
     * Returns a fresh DataMapper on each call. A mapper holds only its own SearchMapper, so
     * separate calls share no mapper state.
     */
    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * The cast is unchecked: the argument must be a Data instance, or the cast throws
     * ClassCastException.
     */
    @Override
    public Object a(k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Common type of the three shapes the nested entity can take: AsTag, AsUser and
     * AsSearchDocEntity. Callers tell them apart with instanceof.
     */
    public interface Entity {
        r marshaller();

        /**
         * Holds one mapper per entity shape. The reader adapters used below are built with this
         * mapper as their argument.
         */
        final class EntityMapper implements q<Entity> {
            public final AsTag.AsTagMapper tagFieldMapper = new AsTag.AsTagMapper();

            public final AsUser.AsUserMapper userFieldMapper = new AsUser.AsUserMapper();

            public final AsSearchDocEntity.AsSearchDocEntityMapper asSearchDocEntityFieldMapper = new AsSearchDocEntity.AsSearchDocEntityMapper();

            // Tries the Tag and User inline fragments in turn; any other type keeps only its __typename.
            @Override
            public Entity a(s reader) {
                // The list passed to p.b names the one type this branch applies to. A null result
                // means this branch did not produce an entity, and the User branch is tried next.
                p tagField = p.b("__typename", "__typename", Arrays.asList("Tag"));
                SearchQueryAsTagReader tagReader = new SearchQueryAsTagReader(this);
                // The reader is cast to the concrete e.b.a.e.f.a_2 type, as in every mapper in
                // this file. Any other s implementation would throw ClassCastException here.
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                AsTag asTag = (AsTag) responseReader.a(tagField, tagReader);
                if (asTag != null) {
                    return asTag;
                }
                AsUser asUser = (AsUser) responseReader.a(p.b("__typename", "__typename", Arrays.asList("User")),
                        new ConditionalReaderAdapter2(this));
                if (asUser != null) {
                    return asUser;
                }
                // Only the typename survives on this path, so callers must be ready for an entity
                // that carries no other data.
                return asSearchDocEntityFieldMapper.a(responseReader);
            }
        }
    }

    /**
     * Keeps the typed values as fields, plus a parallel insertion-ordered map that b() exposes.
     * The map is filled only in the constructor.
     */
    public static final class Variables extends k_2.b_2 {
        public final PlaceTagType t;

        public final String q;

        public final f_2<String> after;

        public final f_2<String> before;

        /**
         * A LinkedHashMap keeps insertion order, so b() lists t, then q, then after and before
         * when they are present. Being transient, the map is left out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(PlaceTagType t, String q, f_2<String> after, f_2<String> before) {
            this.t = t;
            this.q = q;
            this.after = after;
            this.before = before;
            // t and q are always entered. after and before are entered only when their b flag is
            // true, so an unset cursor is left out of the map rather than stored as null. For
            // example, if after has b true and a set to "x", and before has b false, the map holds
            // three entries: t, q and after=x.
            this.valueMap.put("t", t);
            this.valueMap.put("q", q);
            if (after.b) {
                this.valueMap.put("after", after.a);
            }
            if (before.b) {
                this.valueMap.put("before", before.a);
            }
        }

        @Override
        public Map<String, Object> b() {
            // Wraps the map as read-only on each call. Writes through the result throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public g_2 a() {
            // Builds a new writer over this object on each call.
            return new QueryVariablesWriter(this);
        }
    }

    /**
     * Entity shape for a Tag result. Its constructor checks all three fields.
     */
    public static class AsTag implements Entity {
        /**
         * Order matters, because AsTagMapper reads by index: 0 is typename, 1 is displayName, 2 is
         * id. The id descriptor carries CustomType.ID and is read through the p.c_2 overload.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("displayName", "displayName", null, false, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        public final String typename;

        public final String displayName;

        public final String id;

        /**
         * Memo fields for toString and hashCode. They are transient, so Java serialization skips
         * them. They are volatile, so a value written by one thread is visible to others. Lazy
         * filling is sound here because every field they depend on is final.
         */
        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public AsTag(String typename, String displayName, String id) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(displayName, "displayName == null");
            this.displayName = displayName;
            AppContext.DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
        }

        @Override
        public r marshaller() {
            return new SearchTagMarshaller(this);
        }

        @Override
        public String toString() {
            // The string is built on the first call only. If two threads race, both build equal
            // strings and the last write wins, with no visible difference to callers.
            if (cachedToString == null) {
                cachedToString = "AsTag{"
                        + "__typename=" + typename + ", "
                        + "displayName=" + displayName + ", "
                        + "id=" + id
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsTag) {
                AsTag that = (AsTag) o;
                return this.typename.equals(that.typename)
                        && this.displayName.equals(that.displayName)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
            // in field order, so reordering fields changes the result. Int overflow simply wraps.
            // cachedHashCode is written before hashCodeMemoized, so a thread that sees the flag
            // true also sees the stored hash.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= displayName.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the three fields by FIELDS index. The constructor then passes each one to
         * checkNotNull.
         */
        public static final class AsTagMapper implements q<AsTag> {
            @Override
            public AsTag a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                final String typename = responseReader.d(FIELDS[0]);
                final String displayName = responseReader.d(FIELDS[1]);
                // The custom-type read returns an Object, which is cast to String here. A
                // non-String value would throw ClassCastException.
                final String id = (String) responseReader.a((p.c_2) FIELDS[2]);
                return new AsTag(typename, displayName, id);
            }
        }
    }

    /**
     * Fallback entity shape holding only __typename. EntityMapper uses it for any type that
     * neither the Tag branch nor the User branch produced.
     */
    public static class AsSearchDocEntity implements Entity {
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList())
        };

        public final String typename;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public AsSearchDocEntity(String typename) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        @Override
        public r marshaller() {
            return new SearchQueryAsSearchDocEntityMarshaller(this);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AsSearchDocEntity{"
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
            if (o instanceof AsSearchDocEntity) {
                AsSearchDocEntity that = (AsSearchDocEntity) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a single field the result is 1000003 XOR typename.hashCode(). For example, a
            // typename whose hash is 1 gives 1000002.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class AsSearchDocEntityMapper implements q<AsSearchDocEntity> {
            @Override
            public AsSearchDocEntity a(s reader) {
                final String typename = ((e.b.a.e.f.a_2) reader).d(FIELDS[0]);
                return new AsSearchDocEntity(typename);
            }
        }
    }

    /**
     * Root of the response: a single required search field.
     */
    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Each argument entry maps to {kind=Variable, variableName=name}. This binds the
            // search field's arguments t, q, after and before to the operation variables of the
            // same names, which Variables supplies. The inner maps are wrapped read-only before
            // being stored, and so is the outer map before it goes into the descriptor.
            Map<String, Object> arguments = new HashMap<>(4);
            Map<String, Object> tArgument = new HashMap<>(2);
            tArgument.put("kind", "Variable");
            tArgument.put("variableName", "t");
            arguments.put("t", Collections.unmodifiableMap(tArgument));
            Map<String, Object> qArgument = new HashMap<>(2);
            qArgument.put("kind", "Variable");
            qArgument.put("variableName", "q");
            arguments.put("q", Collections.unmodifiableMap(qArgument));
            Map<String, Object> afterArgument = new HashMap<>(2);
            afterArgument.put("kind", "Variable");
            afterArgument.put("variableName", "after");
            arguments.put("after", Collections.unmodifiableMap(afterArgument));
            Map<String, Object> beforeArgument = new HashMap<>(2);
            beforeArgument.put("kind", "Variable");
            beforeArgument.put("variableName", "before");
            arguments.put("before", Collections.unmodifiableMap(beforeArgument));
            FIELDS = new p[] {
                    p.e("search", "search", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
            };
        }

        public final Search search;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Data(Search search) {
            AppContext.DisplayUtils.checkNotNull(search, "search == null");
            this.search = search;
        }

        @Override
        public r a() {
            return new ProfileFieldMarshaller(this);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "search=" + search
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
                return this.search.equals(that.search);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= search.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Declared with the raw q type, so a returns Object, but the value it builds is always a
         * Data.
         */
        public static final class DataMapper implements q {
            public final Search.SearchMapper searchFieldMapper = new Search.SearchMapper();

            @Override
            public Object a(s reader) {
                p searchField = FIELDS[0];
                FeedDetailsMapper searchReader = new FeedDetailsMapper(this);
                // The search value must come back non-null, because the Data constructor checks
                // it.
                final Search search = (Search) ((e.b.a.e.f.a_2) reader).a(searchField, searchReader);
                return new Data(search);
            }
        }
    }

    /**
     * One search hit. typename, title and id are required; content and entity may be null.
     */
    public static class Node {
        /**
         * The boolean argument is true exactly for content and entity, the two fields the
         * constructor does not null-check. NodeMapper reads by index: 0 typename, 1 title, 2
         * content, 3 id, 4 entity.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("title", "title", null, false, Collections.emptyList()),
                p.f("content", "content", null, true, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                p.e("entity", "entity", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String title;

        public final String content;

        public final String id;

        public final Entity entity;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Node(String typename, String title, String content, String id, Entity entity) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(title, "title == null");
            this.title = title;
            this.content = content;
            AppContext.DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            this.entity = entity;
        }

        public r marshaller() {
            return new SearchQueryNodeMarshaller(this);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node{"
                        + "__typename=" + typename + ", "
                        + "title=" + title + ", "
                        + "content=" + content + ", "
                        + "id=" + id + ", "
                        + "entity=" + entity
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                // Compares content and entity null-safely and the required fields with plain
                // equals. This must stay in line with hashCode, which maps a null field to 0.
                return this.typename.equals(that.typename)
                        && this.title.equals(that.title)
                        && (this.content == null ? that.content == null : this.content.equals(that.content))
                        && this.id.equals(that.id)
                        && (this.entity == null ? that.entity == null : this.entity.equals(that.entity));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                // A null field contributes 0 but still takes its multiply step, so later fields
                // keep their position. A null content and a content whose hash is 0 give the same
                // result.
                h ^= (content == null) ? 0 : content.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (entity == null) ? 0 : entity.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the scalars in FIELDS order, then reads the entity through a NodeEntityReader
         * built from this mapper. A null entity is passed to Node as it is.
         */
        public static final class NodeMapper implements q<Node> {
            public final Entity.EntityMapper entityFieldMapper = new Entity.EntityMapper();

            @Override
            public Node a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                final String typename = responseReader.d(FIELDS[0]);
                final String title = responseReader.d(FIELDS[1]);
                final String content = responseReader.d(FIELDS[2]);
                final String id = (String) responseReader.a((p.c_2) FIELDS[3]);
                final Entity entity = (Entity) responseReader.a(FIELDS[4], new NodeEntityReader(this));
                return new Node(typename, title, content, id, entity);
            }
        }
    }

    /**
     * A mutable holder. Only t and q have setters; after and before keep their initial values.
     */
    public static final class Builder {
        public PlaceTagType t;

        public String q;

        public f_2<String> after = f_2.a();

        public f_2<String> before = f_2.a();

        public Builder searchType(PlaceTagType t) {
            this.t = t;
            return this;
        }

        public Builder query(String q) {
            this.q = q;
            return this;
        }

        /**
         * build() does no checks of its own: an unset t or q reaches the SearchQuery constructor's
         * checkNotNull calls as null. Each call builds a new query from the current field values.
         */
        public SearchQuery build() {
            return new SearchQuery(t, q, after, before);
        }
    }

    /**
     * Entity shape for a User result. The user's data lives in fragments rather than in direct
     * fields.
     */
    public static class AsUser implements Entity {
        /**
         * Both descriptors are named __typename. Index 0 reads the typename string. Index 1,
         * limited to User, is the slot through which AsUserMapper reads the fragments.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("User"))
        };

        public final String typename;

        public final Fragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public AsUser(String typename, Fragments fragments) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        /**
         * Same as reading asUser.fragments; the argument must be non-null.
         */
        public static Fragments fragmentsOf(AsUser asUser) {
            return asUser.fragments;
        }

        @Override
        public r marshaller() {
            return new SearchUserMarshaller(this);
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
            if (o instanceof AsUser) {
                AsUser that = (AsUser) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds the SimpleOlaaUser fragment. That value may be null, since the constructor does
         * not check it and the Mapper passes null when the type does not match.
         */
        public static class Fragments {
            public final SimpleOlaaUser simpleOlaaUser;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeMemoized;

            public Fragments(SimpleOlaaUser simpleOlaaUser) {
                this.simpleOlaaUser = simpleOlaaUser;
            }

            public r marshaller() {
                return new OptionalMarshaller(this);
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "simpleOlaaUser=" + simpleOlaaUser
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
                    // Two Fragments with null users are equal. A null user is never equal to a
                    // non-null one.
                    return this.simpleOlaaUser == null
                            ? that.simpleOlaaUser == null
                            : this.simpleOlaaUser.equals(that.simpleOlaaUser);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeMemoized) {
                    // Computes the user's hash inline with the same multiply-and-XOR step, in this
                    // order: typename, id, nickname, age, gender, birthday, signature, online,
                    // avatar, blackStatus. typename, id, nickname and avatar are dereferenced
                    // without null checks, so they must be non-null. online is a primitive
                    // boolean, boxed for its hash.
                    int userHash = 0;
                    SimpleOlaaUser user = simpleOlaaUser;
                    if (user != null) {
                        // The fragment's own hash is computed and memoized on the fragment itself.
                        if (!user.hashCodeComputed) {
                            int u = 1;
                            u *= 1000003;
                            u ^= user.typename.hashCode();
                            u *= 1000003;
                            u ^= user.id.hashCode();
                            u *= 1000003;
                            u ^= user.nickname.hashCode();
                            u *= 1000003;
                            u ^= (user.age == null) ? 0 : user.age.hashCode();
                            u *= 1000003;
                            u ^= (user.gender == null) ? 0 : user.gender.hashCode();
                            u *= 1000003;
                            u ^= (user.birthday == null) ? 0 : user.birthday.hashCode();
                            u *= 1000003;
                            u ^= (user.signature == null) ? 0 : user.signature.hashCode();
                            u *= 1000003;
                            u ^= Boolean.valueOf(user.online).hashCode();
                            u *= 1000003;
                            u ^= user.avatar.hashCode();
                            u *= 1000003;
                            u ^= (user.blackStatus == null) ? 0 : user.blackStatus.hashCode();
                            // The user's cache is written value first and flag second, the same
                            // order every class here uses for its own cache.
                            user.cachedHashCode = u;
                            user.hashCodeComputed = true;
                        }
                        userHash = user.cachedHashCode;
                    }
                    // With no user, userHash stays 0, so the result is 1000003 ^ 0 = 1000003.
                    int h = 1;
                    h *= 1000003;
                    h ^= userHash;
                    cachedHashCode = h;
                    hashCodeMemoized = true;
                }
                return cachedHashCode;
            }

            /**
             * Uses the two-argument d_2 form, which receives the concrete type name alongside the
             * reader.
             */
            public static final class Mapper implements d_2<Fragments> {
                public final SimpleOlaaUser.SimpleUserMapper simpleOlaaUserFieldMapper = new SimpleOlaaUser.SimpleUserMapper();

                public Fragments a(s reader, String conditionalType) {
                    // The fragment is read only when SimpleOlaaUser.possibleTypes contains the
                    // given type name. Otherwise Fragments gets a null user rather than failing.
                    SimpleOlaaUser simpleOlaaUser = SimpleOlaaUser.possibleTypes.contains(conditionalType)
                            ? simpleOlaaUserFieldMapper.a(reader) : null;
                    return new Fragments(simpleOlaaUser);
                }
            }
        }

        /**
         * Reads the typename, then the fragments through a FragmentFieldReader built from this
         * mapper. The AsUser constructor checks both for null.
         */
        public static final class AsUserMapper implements q<AsUser> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public AsUser a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                final String typename = responseReader.d(FIELDS[0]);
                final Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new FragmentFieldReader(this));
                return new AsUser(typename, fragments);
            }
        }
    }

    /**
     * Paging state for the search. Either cursor may be null; hasNextPage is a primitive, so it
     * always has a value.
     */
    public static class PageInfo {
        /**
         * The boolean argument is true exactly for the two cursors, the fields the constructor
         * leaves unchecked. PageInfoMapper reads these by index in this order.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("startCursor", "startCursor", null, true, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        public final String typename;

        public final String startCursor;

        public final String endCursor;

        public final boolean hasNextPage;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public PageInfo(String typename, String startCursor, String endCursor, boolean hasNextPage) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.startCursor = startCursor;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            return new PageInfoMarshaller2(this);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "startCursor=" + startCursor + ", "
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
                        && (this.startCursor == null ? that.startCursor == null : this.startCursor.equals(that.startCursor))
                        && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (startCursor == null) ? 0 : startCursor.hashCode();
                h *= 1000003;
                h ^= (endCursor == null) ? 0 : endCursor.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the last step XORs
                // in one of those two numbers.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class PageInfoMapper implements q<PageInfo> {
            @Override
            public PageInfo a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                final String typename = responseReader.d(FIELDS[0]);
                final String startCursor = responseReader.d(FIELDS[1]);
                final String endCursor = responseReader.d(FIELDS[2]);
                final boolean hasNextPage = responseReader.a(FIELDS[3]);
                return new PageInfo(typename, startCursor, endCursor, hasNextPage);
            }
        }
    }

    /**
     * Top-level result object: a required typename and pageInfo, and a nodes list that may be
     * null.
     */
    public static class Search {
        /**
         * nodes is read with p.d and flagged true, which matches the null the constructor allows
         * for it. pageInfo uses p.e, like the other object fields search and entity.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                p.d("nodes", "nodes", null, true, Collections.emptyList())
        };

        public final String typename;

        public final PageInfo pageInfo;

        public final List<Node> nodes;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeMemoized;

        public Search(String typename, PageInfo pageInfo, List<Node> nodes) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
            this.pageInfo = pageInfo;
            // The list is stored by reference with no copy, and a null list stays null.
            this.nodes = nodes;
        }

        public r marshaller() {
            return new SearchQuerySearchMarshaller(this);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Search{"
                        + "__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "nodes=" + nodes
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Search) {
                Search that = (Search) o;
                return this.typename.equals(that.typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                // A null list contributes 0. A non-null list hashes by List.hashCode, which folds
                // in each Node's memoized hash in list order.
                h ^= (nodes == null) ? 0 : nodes.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the typename, then pageInfo through a ReaderDelegate and nodes through a
         * SearchQueryNodeListReader, both built from this mapper. pageInfo must come back non-null
         * for the Search constructor.
         */
        public static final class SearchMapper implements q<Search> {
            public final PageInfo.PageInfoMapper pageInfoFieldMapper = new PageInfo.PageInfoMapper();

            public final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            @Override
            public Search a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                final String typename = responseReader.d(FIELDS[0]);
                final PageInfo pageInfo = (PageInfo) responseReader.a(FIELDS[1], new ReaderDelegate(this));
                final List<Node> nodes = responseReader.a(FIELDS[2], new SearchQueryNodeListReader(this));
                return new Search(typename, pageInfo, nodes);
            }
        }
    }
}
