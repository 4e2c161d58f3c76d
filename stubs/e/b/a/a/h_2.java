/*
 * Forwards each named input field to the served InputFieldWriter; its list item writer takes only
 * strings, marshallers and custom scalars, unlike Apollo's, which also takes numbers and booleans.
 */
package e.b.a.a;

import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;

import java.io.IOException;

/**
 * Stand-in for the obfuscated Apollo InputFieldWriter, writing through the served one; b_2 is its
 * ListWriter, a_2 its ListItemWriter.
 */
public class h_2 {
    public final InputFieldWriter writer;

    public h_2(InputFieldWriter writer) {
        this.writer = writer;
    }

    public void a(String name, String value) throws IOException {
        writer.writeString(name, value);
    }

    public void a(String name, Double value) throws IOException {
        writer.writeDouble(name, value);
    }

    public void a(String name, Integer value) throws IOException {
        writer.writeInt(name, value);
    }

    public void a(String name, Boolean value) throws IOException {
        writer.writeBoolean(name, value);
    }

    public void a(String name, g_2 value) throws IOException {
        writer.writeObject(name, value);
    }

    public void a(String name, b_2 listWriter) throws IOException {
        writer.writeList(name, listWriter == null ? null : items -> listWriter.a(new a_2(items)));
    }

    public void a(String name, ScalarType type, Object value) throws IOException {
        writer.writeCustom(name, type, value);
    }

    public interface b_2 {
        void a(a_2 itemWriter) throws IOException;
    }

    public static class a_2 {
        public final InputFieldWriter.ListItemWriter writer;

        public a_2(InputFieldWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        public void a(g_2 value) throws IOException {
            writer.writeObject(value);
        }

        public void a(String value) throws IOException {
            writer.writeString(value);
        }

        public void a(ScalarType type, Object value) throws IOException {
            writer.writeCustom(type, value);
        }

        public void writeString(String value) throws IOException {
            writer.writeString(value);
        }
    }
}
