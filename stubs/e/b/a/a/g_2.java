package e.b.a.a;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

/**
 * Stand-in for the obfuscated Apollo InputFieldMarshaller: a(writer) is marshal(writer).
 */
public interface g_2 extends InputFieldMarshaller {
    void a(h_2 writer) throws IOException;

    @Override
    default void marshal(InputFieldWriter writer) throws IOException {
        a(new h_2(writer));
    }
}
