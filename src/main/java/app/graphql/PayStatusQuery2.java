/*
 * Describes the payStatus query, which sends one PaymentRequest variable named input and reads
 * back a PayResponse through the OlaaPayResponse fragment. Both the constructor and Builder.build
 * route input through checkNotNull into Variables. Variables stores it under the key input,
 * matching $input in QUERY_DOCUMENT and the variableName in Data.FIELDS. On the response side,
 * DataMapper reads payStatus through PayStatusReader. PayStatusMapper then reads __typename and
 * the fragments through PayResponseResolver, so the result nests as Data, PayStatus, Fragments,
 * PayResponse. Each value class caches toString and hashCode after the first call.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.data.model.PaymentRequest;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayStatusQuery2 implements e.b.a.a.n_2 {
    public static final String OPERATION_ID = "dc35c486500a70d148afa08c31016ddf53a3d48f77fdedb6e4f5e5ba80f89833";
    // Line breaks and indentation are collapsed into single spaces
    public static final String QUERY_DOCUMENT = ("query payStatus($input:PayStatusInput!) {\n"
            + "  payStatus(payStatusInput: $input) {\n"
            + "    __typename\n"
            + "    ...OlaaPayResponse\n"
            + "  }\n"
            + "}\n"
            + "fragment OlaaPayResponse on PayResponse {\n"
            + "  __typename\n"
            + "  paymentNo\n"
            + "  success\n"
            + "  productId\n"
            + "}").replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new PayStatusQuery2OperationName();
    public final Variables variables;

    public PayStatusQuery2(PaymentRequest input) {
        // The check runs before Variables is built, so a null input reaches checkNotNull with the
        // message input == null before any variable map exists.
        AppContext.DisplayUtils.checkNotNull(input, "input == null");
        variables = new Variables(input);
    }

  @Override public String a() {
    return OPERATION_ID;
  }

  @Override public String c() {
    return QUERY_DOCUMENT;
  }

  @Override public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  /**
   * Casts the operation data to Data; any other implementation throws ClassCastException.
   */
  @Override public Object a(e.b.a.a.k_2.a_2 operation) {
    return (Data) operation;
  }

  @Override public q<Data> b() {
        return new Data.DataMapper();
  }

  @Override public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Starts as null, so calling build() without input(...) hands null to the constructor's
         * checkNotNull.
         */
        public PaymentRequest input;

        public Builder input(PaymentRequest input) {
            this.input = input;
            return this;
        }

        public PayStatusQuery2 build() {
            return new PayStatusQuery2(input);
        }
    }

    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final PaymentRequest input;

        /**
         * Maps variable name to value for b(). A LinkedHashMap keeps insertion order, and
         * transient keeps the map out of serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(PaymentRequest input) {
            this.input = input;
            valueMap.put("input", input);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new InputWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view that tracks valueMap, so they cannot add or remove
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        public static final p[] FIELDS;

        static {
            // Builds the payStatus argument map {payStatusInput={kind=Variable,
            // variableName=input}}, tying the field argument to the variable stored under input.
            // Both maps are wrapped unmodifiable before going into FIELDS.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> inputArgument = new HashMap<>(2);
            inputArgument.put("kind", "Variable");
            inputArgument.put("variableName", "input");
            arguments.put("payStatusInput", Collections.unmodifiableMap(inputArgument));
            FIELDS = new p[]{
                    p.e("payStatus", "payStatus", Collections.unmodifiableMap(arguments), false,
                            Collections.emptyList())
            };
        }

        public final PayStatus payStatus;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Data(PayStatus payStatus) {
            // equals, hashCode and toString dereference payStatus without their own null checks
            // and rely on this constructor check.
            AppContext.DisplayUtils.checkNotNull(payStatus, "payStatus == null");
            this.payStatus = payStatus;
        }

        public PayStatus payStatus() {
            return payStatus;
        }

        @Override
        public r a() {
            return new PayStatusDataMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.payStatus.equals(that.payStatus);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCodeComputed marks the cache as filled, so a computed hash of 0 is still reused.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= payStatus.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{");
                sb.append("payStatus=").append(payStatus);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public static final class DataMapper implements q {
            /**
             * One PayStatusMapper is created per DataMapper. The field is public, so
             * PayStatusReader, which is handed this mapper in a(s), can reach it.
             */
            public final PayStatus.PayStatusMapper payStatusFieldMapper = new PayStatus.PayStatusMapper();

            @Override
            public Object a(s s) {
                // Reads FIELDS[0] with a PayStatusReader built around this mapper and casts the
                // result to PayStatus; any other type throws ClassCastException.
                return new Data((PayStatus) ((e.b.a.e.f.a_2) s).a(FIELDS[0], new PayStatusReader(this)));
            }
        }
    }

    public static class PayStatus {
        /**
         * Both entries use the response key __typename. FIELDS[0] reads the type name as a string.
         * FIELDS[1] carries PayResponse, the type the OlaaPayResponse fragment is declared on.
         */
        public static final p[] FIELDS = new p[]{
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("__typename", "__typename", Arrays.asList("PayResponse"))
        };

  public final String typename;

  public final Fragments fragments;

  public transient volatile String cachedToString;

  public transient volatile int cachedHashCode;

  public transient volatile boolean hashCodeComputed;

  public PayStatus(String typename,
      Fragments fragments) {
    // Both arguments go through checkNotNull, which is what lets equals and hashCode dereference
    // them freely.
    AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    AppContext.DisplayUtils.checkNotNull(fragments, "fragments == null");
    this.fragments = fragments;
  }

  public Fragments fragments() {
    return fragments;
  }

  /**
   * Static accessor for callers holding only a PayStatus; a null argument throws
   * NullPointerException.
   */
  public static Fragments fragmentsOf(PayStatus payStatus) {
    return payStatus.fragments;
  }

  public r marshaller() {
    return new ContentFieldWriter(this);
  }

  @Override public String toString() {
    if (cachedToString == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("PayStatus{");
      sb.append("__typename=").append(typename).append(", ");
      sb.append("fragments=").append(fragments);
      sb.append("}");
      cachedToString = sb.toString();
    }
    return this.cachedToString;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayStatus) {
      PayStatus that = (PayStatus) o;
      return this.typename.equals(that.typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      // h is multiplied by 1000003 again before fragments is mixed in, so typename and fragments
      // land at different weights and swapping their hashes generally changes the result.
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

        public static final class PayStatusMapper implements q<PayStatus> {

            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public PayStatus a(s s) {
                e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) s;
                // Fields are read in FIELDS order. The type name comes first, then the fragments
                // through a PayResponseResolver that is given this mapper and its
                // fragmentsFieldMapper.
                String typename = reader.d(FIELDS[0]);
                Fragments fragments = (Fragments) reader.a(FIELDS[1], new PayResponseResolver(this));
                return new PayStatus(typename, fragments);
            }
        }

  public static class Fragments {
    public final PayResponse olaaPayResponse;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

      public Fragments(PayResponse olaaPayResponse) {
        // equals and hashCode below call olaaPayResponse directly and rely on this check.
        AppContext.DisplayUtils.checkNotNull(olaaPayResponse, "olaaPayResponse == null");
        this.olaaPayResponse = olaaPayResponse;
    }

      public PayResponse olaaPayResponse() {
        return olaaPayResponse;
      }

    public r marshaller() {
      return new SecondaryFragmentMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Fragments{");
        sb.append("olaaPayResponse=").append(olaaPayResponse);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return this.cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        // Equality is delegated entirely to PayResponse.equals.
        return this.olaaPayResponse.equals(that.olaaPayResponse);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= olaaPayResponse.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
      /**
       * One PayResponseMapper is created per FragmentsMapper to read the OlaaPayResponse fragment
       * fields.
       */
      public final PayResponse.PayResponseMapper olaaPayResponseFieldMapper = new PayResponse.PayResponseMapper();
    }
  }
}
}
