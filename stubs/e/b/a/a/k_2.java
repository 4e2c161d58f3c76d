package e.b.a.a;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import java.util.Map;

/**
 * Stand-in for the obfuscated Apollo Operation: a() operation id, b() mapper, c() document,
 * d() variables, a(data) wrapData; handed to the served runtime as its Operation. a_2 is its Data,
 * b_2 its Variables.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface k_2 extends Operation {
    /** EMPTY_VARIABLES */
    b_2 a = new b_2() {
    };

    String a();

    q b();

    String c();

    b_2 d();

    m_2 name();

    Object a(a_2 data);

    @Override
    default String queryDocument() {
        return c();
    }

    @Override
    default Operation.Variables variables() {
        return d();
    }

    @Override
    default ResponseFieldMapper responseFieldMapper() {
        return b();
    }

    @Override
    default Object wrapData(Operation.Data data) {
        return a((a_2) data);
    }

    @Override
    default String operationId() {
        return a();
    }

    interface a_2 extends Operation.Data {
        r a();

        @Override
        default ResponseFieldMarshaller marshaller() {
            return a();
        }
    }

    abstract class b_2 extends Operation.Variables {
        public g_2 a() {
            return writer -> { };
        }

        public Map<String, Object> b() {
            return java.util.Collections.emptyMap();
        }

        @Override
        public Map<String, Object> valueMap() {
            return b();
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return a();
        }
    }
}
