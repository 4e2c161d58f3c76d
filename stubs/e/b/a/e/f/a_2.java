package e.b.a.e.f;

import com.apollographql.apollo.api.ResponseReader;

import java.util.List;

import e.b.a.a.p;
import e.b.a.a.s;

/**
 * Stand-in for the obfuscated Apollo RealResponseReader: reads each field through the served
 * runtime's ResponseReader; a_3 is its ListItemReader.
 */
public class a_2 implements s {
    /**
     * Every read here goes straight to the served ResponseReader it wraps, whereas Apollo's own
     * RealResponseReader reads values out of a record set through a field value resolver.
     */
    public final ResponseReader reader;

    public a_2(ResponseReader reader) {
        this.reader = reader;
    }

    /** readString */
    public String d(p field) {
        return reader.readString(field.field);
    }

    /** readBoolean */
    public Boolean a(p field) {
        return reader.readBoolean(field.field);
    }

    /** readInt */
    public Integer c(p field) {
        return reader.readInt(field.field);
    }

    /** readDouble */
    public Double b(p field) {
        return reader.readDouble(field.field);
    }

    /** readCustomType */
    public <T> T a(p.c_2 field) {
        return reader.readCustomType(field.custom());
    }

    /** readObject */
    public <T> T a(p field, s.d_2<T> objectReader) {
        return reader.readObject(field.field, objectReader);
    }

    /** readList */
    public <T> List<T> a(p field, s.c_2<T> listReader) {
        return reader.readList(field.field, listReader);
    }

    /** readConditional */
    public <T> T a(p field, s.a_2<T> conditionalReader) {
        return reader.readConditional(field.field, conditionalReader);
    }

    public static class a_3 implements s.b_2 {
        public final ResponseReader.ListItemReader reader;

        public a_3(ResponseReader.ListItemReader reader) {
            this.reader = reader;
        }

        /** readObject */
        public <T> T a(s.d_2<T> objectReader) {
            return reader.readObject(objectReader);
        }

        /** readString */
        public String a() {
            return reader.readString();
        }
    }
}
