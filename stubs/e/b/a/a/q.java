package e.b.a.a;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Stand-in for the obfuscated Apollo ResponseFieldMapper: a(reader) is map(reader).
 */
public interface q<T> extends ResponseFieldMapper<T> {
    T a(s reader);

    @Override
    default T map(ResponseReader reader) {
        return a(new e.b.a.e.f.a_2(reader));
    }
}
