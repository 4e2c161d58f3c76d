package e.b.a.e.f;

import com.apollographql.apollo.api.ResponseWriter;

import java.util.List;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Stand-in for the obfuscated Apollo RealResponseWriter: writes each field through the served
 * runtime's ResponseWriter; b_3 is its ListItemWriter.
 */
public class b_2 implements t {
    /**
     * Every write here goes straight to the served ResponseWriter it wraps, whereas Apollo's own
     * RealResponseWriter collects the written fields in a buffer map and resolves them afterwards.
     */
    public final ResponseWriter writer;

    public b_2(ResponseWriter writer) {
        this.writer = writer;
    }

    public void b(p field, String value) {
        writer.writeString(field.field, value);
    }

    public void b(p field, Boolean value) {
        writer.writeBoolean(field.field, value);
    }

    public void b(p field, Integer value) {
        writer.writeInt(field.field, value);
    }

    public void a(p field, String value) {
        writer.writeString(field.field, value);
    }

    public void a(p field, Boolean value) {
        writer.writeBoolean(field.field, value);
    }

    public void a(p field, Integer value) {
        writer.writeInt(field.field, value);
    }

    public void a(p field, Double value) {
        writer.writeDouble(field.field, value);
    }

    public void a(p field, r marshaller) {
        writer.writeObject(field.field, marshaller);
    }

    public void a(p.c_2 field, Object value) {
        writer.writeCustom(field.custom(), value);
    }

    public void a(p.c_2 field, String value) {
        writer.writeCustom(field.custom(), value);
    }

    public void a(p field, List list, t.b_2 listWriter) {
        writer.writeList(field.field, list, (items, itemWriter) -> listWriter.a(items, new b_3(itemWriter)));
    }

    public static class b_3 implements t.a_2 {
        public final ResponseWriter.ListItemWriter writer;

        public b_3(ResponseWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        @Override
        public void a(r marshaller) {
            writer.writeObject(marshaller);
        }

        @Override
        public void a(String value) {
            writer.writeString(value);
        }
    }
}
