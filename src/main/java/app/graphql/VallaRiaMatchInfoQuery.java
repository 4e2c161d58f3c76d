/*
 * Describes one GraphQL query that takes no variables. a() and c() return its fixed id and
 * collapsed query text, b() supplies a Data.Mapper that reads the single vallaRiaMatchInfo object,
 * and Data.a() writes that object back out. On reading, Data.Mapper passes the object's sub-reader
 * to VallaRiaMatchInfo.Mapper, which pulls the seven values by their FIELDS index. Writing mirrors
 * this: Data's marshaller hands the nested object to VallaRiaMatchInfoMarshaller, or writes null
 * when there is none.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import e.b.a.a.t;

import java.util.Collections;

/**
 * Query with no variables for the current user's flash-chat match info: match id, score, name,
 * count, creation and update times and status.
 */
public final class VallaRiaMatchInfoQuery implements e.b.a.a.n_2 {
    public static final String OPERATION_ID = "ec4962186014ba9e26d10842063d6b558c56c8f2df14a55208a182473280dcf8";
    // Line breaks and indentation are collapsed into single spaces
    public static final String QUERY_DOCUMENT = ("query vallaRiaMatchInfo {\n"
            + "  vallaRiaMatchInfo {\n"
            + "    matchId\n"
            + "    score\n"
            + "    name\n"
            + "    count\n"
            + "    createdAt\n"
            + "    updatedAt\n"
            + "    status\n"
            + "  }\n"
            + "}").replaceAll("\\s *", " ");
    /**
     * Fully qualified because, inside this class, the simple name VallaRiaMatchInfo means the
     * nested result class below.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new app.graphql.VallaRiaMatchInfo();
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

    /**
     * Builder has no members, since the query takes no variables, so this returns a fresh empty
     * one.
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
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    /**
     * A data object of any other type throws ClassCastException here.
     */
    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        return (Data) data;
    }

    /**
     * Each call builds a new Mapper, which makes its own VallaRiaMatchInfo.Mapper.
     */
    @Override
    public q<Data> b() {
        return new Data.Mapper();
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    public static final class Builder {
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS = new p[] {
                p.e("vallaRiaMatchInfo", "vallaRiaMatchInfo", null, true, Collections.emptyList())
        };

        /**
         * Null when the server has no match info to give.
         */
        public final VallaRiaMatchInfo vallaRiaMatchInfo;

        public Data(VallaRiaMatchInfo vallaRiaMatchInfo) {
            this.vallaRiaMatchInfo = vallaRiaMatchInfo;
        }

        @Override
        public r a() {
            return new r() {
                @Override
                public void a(t writer) {
                    // When the server sent no match info, null is written for the field instead of
                    // calling marshaller() on a null reference.
                    writer.a(FIELDS[0], vallaRiaMatchInfo != null ? vallaRiaMatchInfo.marshaller() : null);
                }
            };
        }

        public static final class Mapper implements q<Data> {
            public final VallaRiaMatchInfo.Mapper vallaRiaMatchInfoFieldMapper = new VallaRiaMatchInfo.Mapper();

            @Override
            public Data a(s reader) {
                // The object's own sub-reader goes through this adapter to the field mapper, and
                // Data receives whatever object that mapper builds.
                return new Data(reader.a(FIELDS[0], new s.d_2<VallaRiaMatchInfo>() {
                    @Override
                    public VallaRiaMatchInfo a(s itemReader) {
                        return vallaRiaMatchInfoFieldMapper.a(itemReader);
                    }
                }));
            }
        }
    }

    public static class VallaRiaMatchInfo {
        /**
         * VallaRiaMatchInfoMarshaller writes these by index, 0 to 6, in this order.
         */
        public static final p[] FIELDS = new p[] {
                p.f("matchId", "matchId", null, true, Collections.emptyList()),
                p.c("score", "score", null, true, Collections.emptyList()),
                p.f("name", "name", null, true, Collections.emptyList()),
                p.c("count", "count", null, false, Collections.emptyList()),
                p.a("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()),
                p.a("updatedAt", "updatedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
                p.c("status", "status", null, false, Collections.emptyList())
        };

        public final String matchId;
        /**
         * Boxed so that score can stay null, while count and status are primitives and always hold
         * a number.
         */
        public final Integer score;
        public final String name;
        public final int count;
        /**
         * The two DATETIME values are held as plain Object and stored as the custom-type read
         * yields them, without conversion.
         */
        public final Object createdAt;
        public final Object updatedAt;
        public final int status;

        public VallaRiaMatchInfo(String matchId, Integer score, String name, int count, Object createdAt, Object updatedAt, int status) {
            this.matchId = matchId;
            this.score = score;
            this.name = name;
            this.count = count;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.status = status;
        }

        public r marshaller() {
            // Each call builds a new marshaller over this instance.
            return new VallaRiaMatchInfoMarshaller(this);
        }

        public static final class Mapper implements q<VallaRiaMatchInfo> {
            /**
             * Arguments follow the FIELDS indexes 0 to 6. Entries 4 and 5, the DATETIME fields,
             * are cast to p.c_2 for the custom-type read, so a different kind of p at those
             * indexes would throw ClassCastException.
             */
            @Override
            public VallaRiaMatchInfo a(s reader) {
                // count and status are declared non-null, so readInt's Integer is unboxed.
                return new VallaRiaMatchInfo(reader.d(FIELDS[0]), reader.c(FIELDS[1]), reader.d(FIELDS[2]),
                        reader.c(FIELDS[3]), reader.a((p.c_2) FIELDS[4]), reader.a((p.c_2) FIELDS[5]),
                        reader.c(FIELDS[6]));
            }
        }
    }
}
