package e.b.a.a;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Stand-in for the obfuscated Apollo ResponseReader (implemented by e.b.a.e.f.a_2), with its
 * ObjectReader (d_2), ListReader (c_2), ListItemReader (b_2) and ConditionalTypeReader (a_2),
 * each handed to the served runtime as its own reader type.
 */
public interface s {
    /** readString */
    String d(p field);

    /** readBoolean */
    Boolean a(p field);

    /** readInt */
    Integer c(p field);

    /** readDouble */
    Double b(p field);

    /** readCustomType */
    <T> T a(p.c_2 field);

    /** readObject */
    <T> T a(p field, d_2<T> objectReader);

    /** readList */
    <T> java.util.List<T> a(p field, c_2<T> listReader);

    /** readConditional */
    <T> T a(p field, a_2<T> conditionalReader);

    interface d_2<T> extends ResponseReader.ObjectReader<T> {
        T a(s reader);

        @Override
        default T read(ResponseReader reader) {
            return a(new e.b.a.e.f.a_2(reader));
        }
    }

    interface c_2<T> extends ResponseReader.ListReader<T> {
        T a(b_2 itemReader);

        @Override
        default T read(ResponseReader.ListItemReader reader) {
            return a(new e.b.a.e.f.a_2.a_3(reader));
        }
    }

    interface b_2 {
    }

    interface a_2<T> extends ResponseReader.ConditionalTypeReader<T> {
        T a(String conditionalType, s reader);

        @Override
        default T read(String conditionalType, ResponseReader reader) {
            return a(conditionalType, new e.b.a.e.f.a_2(reader));
        }
    }
}
