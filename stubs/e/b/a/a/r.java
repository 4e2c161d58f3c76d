package e.b.a.a;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Stand-in for the obfuscated Apollo ResponseFieldMarshaller: a(writer) is marshal(writer),
 * handed to the served runtime as its ResponseFieldMarshaller.
 */
public interface r extends ResponseFieldMarshaller {
    void a(t writer);

    @Override
    default void marshal(ResponseWriter writer) {
        a(new e.b.a.e.f.b_2(writer));
    }
}
