/*
 * Describes the payPreCheck operation: its query text, its one input variable, and how a response
 * becomes immutable value objects. A caller builds the query from a PaymentChannelRequest,
 * directly or through builder(), and the variables object keeps that request under the key
 * "input", which the query text and PayPreCheckData.FIELDS both refer to. The response mapper from
 * b() is a PayPreCheckDataMapper; it holds a PayPreCheck.Mapper and reads the single payPreCheck
 * field through ObjectReader5. The value classes cache their hash code and string form after first
 * use.
 */
package app.graphql;

import app.data.model.PaymentChannelRequest;
import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import common.util.DisplayUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayPreCheckQuery implements n_2 {

    /**
     * The replaceAll turns each whitespace character, plus any spaces after it, into one space, so
     * the query is sent on one line; for example "{\n    __typename" becomes "{ __typename".
     */
    public static final String QUERY_DOCUMENT = ("query payPreCheck($input:PayPreCheckInput!) {\n"
            + "  payPreCheck(payPreCheckInput: $input) {\n"
            + "    __typename\n"
            + "    productId\n"
            + "    purchasedBefore\n"
            + "    success\n"
            + "    errMsg\n"
            + "  }\n"
            + "}"
    ).replaceAll("\\s *", " ");

    public static final m_2 OPERATION = new PayPreCheckName();

    /**
     * The argument binds only if the key "input" matches both $input in QUERY_DOCUMENT and the
     * variableName in PayPreCheckData.FIELDS.
     */
    public static final class PayPreCheckVariables extends k_2.b_2 {
        /**
         * LinkedHashMap keeps variables in insertion order; transient leaves the map out of Java
         * serialization.
         */
        public final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        public final PaymentChannelRequest input;

        public PayPreCheckVariables(PaymentChannelRequest input) {
            this.input = input;
            this.variableValues.put("input", input);
        }

        /**
         * Returns a read-only view of the map, so callers cannot add or replace variables through
         * it.
         */
        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public g_2 a() {
            return new InputWriter5(this);
        }
    }

    public final PayPreCheckQuery.PayPreCheckVariables variables;

    public PayPreCheckQuery(PaymentChannelRequest input) {
        DisplayUtils.checkNotNull(input, "input == null");
        variables = new PayPreCheckQuery.PayPreCheckVariables(input);
    }

    @Override
    public String a() {
        // Returns a constant string that does not depend on the request.
        return "e2d3f9099bb5d8fbf3c9638e4236badd6986b33e71b48a64546e339da0d0f015";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public PayPreCheckQuery.PayPreCheckVariables d() {
        return variables;
    }

    @Override
    public q<PayPreCheckQuery.PayPreCheckData> b() {
        return new PayPreCheckQuery.PayPreCheckData.PayPreCheckDataMapper();
    }

    @Override
    public Object a(k_2.a_2 data) {
        // The cast throws ClassCastException when given data of another type; otherwise the same
        // object is returned unchanged.
        return (PayPreCheckQuery.PayPreCheckData) data;
    }

    @Override
    public m_2 name() {
        return OPERATION;
    }

    public static PayPreCheckQuery.PayPreCheckBuilder builder() {
        return new PayPreCheckQuery.PayPreCheckBuilder();
    }

    /**
     * input stays null until input(...) is called, and build() does no check of its own, so a
     * missing input reaches DisplayUtils.checkNotNull in the constructor.
     */
    public static final class PayPreCheckBuilder {
        public PaymentChannelRequest input;

        public PayPreCheckBuilder input(PaymentChannelRequest input) {
            this.input = input;
            return this;
        }

        public PayPreCheckQuery build() {
            return new PayPreCheckQuery(input);
        }
    }

    public static class PayPreCheckData implements k_2.a_2 {
        /**
         * The one entry names the response field payPreCheck and binds its payPreCheckInput
         * argument to the variable "input"; the double-brace initializers fill the nested maps
         * before they are wrapped read-only.
         */
        public static final p[] FIELDS = new p[] {
                p
                        .e("payPreCheck", "payPreCheck",
                                Collections.unmodifiableMap(new HashMap<String, Object>(1) {{
                                    put("payPreCheckInput", Collections.unmodifiableMap(new HashMap<String, Object>(2) {{
                                        put("kind", "Variable");
                                        put("variableName", "input");
                                    }}));
                                }}), false, Collections.emptyList())
        };

        public final PayPreCheckQuery.PayPreCheck payPreCheck;

        /**
         * The hash is cached lazily: hashCode is written before the volatile hashCodeComputed flag
         * is set, so a thread that sees the flag also sees the value, and racing threads only
         * repeat the same computation because payPreCheck is final.
         */
        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        /**
         * Built on the first toString call and reused afterwards; a race can only build the same
         * string twice.
         */
        public transient volatile String cachedToString;

        public PayPreCheckData(PayPreCheckQuery.PayPreCheck payPreCheck) {
            DisplayUtils.checkNotNull(payPreCheck, "payPreCheck == null");
            this.payPreCheck = payPreCheck;
        }

        public PayPreCheckQuery.PayPreCheck payPreCheck() {
            return payPreCheck;
        }

        @Override
        public r a() {
            return new ItemMarshaller4(this);
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{payPreCheck=")
                        .append(this.payPreCheck)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PayPreCheckQuery.PayPreCheckData) {
                PayPreCheckQuery.PayPreCheckData that = (PayPreCheckQuery.PayPreCheckData) obj;
                // Compares only payPreCheck; the cache fields take no part in equality.
                return this.payPreCheck.equals(that.payPreCheck);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: h starts at 1, becomes 1000003 after the multiply, and is then XORed with
            // payPreCheck.hashCode().
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= payPreCheck.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        /**
         * a(...) casts the reader to e.b.a.e.f.a_2, reads FIELDS[0] through ObjectReader5 built on
         * this mapper, casts the result to PayPreCheck and wraps it in PayPreCheckData.
         */
        public static final class PayPreCheckDataMapper implements q<PayPreCheckQuery.PayPreCheckData> {
            public final PayPreCheckQuery.PayPreCheck.Mapper payPreCheckFieldMapper = new PayPreCheckQuery.PayPreCheck.Mapper();

            @Override
            public PayPreCheckQuery.PayPreCheckData a(s reader) {
                final PayPreCheckQuery.PayPreCheck payPreCheck = (PayPreCheckQuery.PayPreCheck) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new ObjectReader5(this));
                return new PayPreCheckQuery.PayPreCheckData(payPreCheck);
            }
        }
    }

    public static class PayPreCheck {
        /**
         * Only the errMsg entry passes true as its fourth argument, and errMsg is also the one
         * field the constructor stores without a null check.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("productId", "productId", null, false, Collections.emptyList()),
                p.a("purchasedBefore", "purchasedBefore", null, false, Collections.emptyList()),
                p.a("success", "success", null, false, Collections.emptyList()),
                p.f("errMsg", "errMsg", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String productId;

        public final boolean purchasedBefore;

        public final boolean success;

        /**
         * May be null; equals, hashCode and toString each handle the null case.
         */
        public final String errMsg;

        public transient volatile boolean hashCodeComputed;

        public transient volatile int hashCode;

        public transient volatile String cachedToString;

        /**
         * typename and productId go through DisplayUtils.checkNotNull; the two booleans are
         * primitives, and errMsg is stored as given.
         */
        public PayPreCheck(String typename, String productId, boolean purchasedBefore, boolean success, String errMsg) {
            DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.checkNotNull(productId, "productId == null");
            this.productId = productId;
            this.purchasedBefore = purchasedBefore;
            this.success = success;
            this.errMsg = errMsg;
        }

        public boolean getSuccess() {
            return success;
        }

        public boolean isSuccess() {
            return success;
        }

        public String productId() {
            return productId;
        }

        public boolean purchased() {
            return purchasedBefore;
        }

        /**
         * Returns errMsg, which may be null.
         */
        public String failMessage() {
            return errMsg;
        }

        public r marshaller() {
            return new ChatInputWriter(this);
        }

        @Override
        public String toString() {
            // Example output: PayPreCheck{__typename=T, productId=P, purchasedBefore=false,
            // success=true, errMsg=null}; a null errMsg prints as "null".
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("PayPreCheck{")
                        .append("__typename=").append(typename).append(", ")
                        .append("productId=").append(productId).append(", ")
                        .append("purchasedBefore=").append(purchasedBefore).append(", ")
                        .append("success=").append(success).append(", ")
                        .append("errMsg=")
                        .append(this.errMsg)
                        .append("}").toString();
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PayPreCheckQuery.PayPreCheck) {
                PayPreCheckQuery.PayPreCheck that = (PayPreCheckQuery.PayPreCheck) obj;
                // typename and productId are compared with equals directly; errMsg gets a
                // null-safe test because it alone may be null.
                return that.typename.equals(this.typename)
                        && that.productId.equals(this.productId)
                        && that.purchasedBefore == this.purchasedBefore
                        && that.success == this.success
                        && (this.errMsg == null ? that.errMsg == null : this.errMsg.equals(that.errMsg));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is mixed in by multiplying by 1000003 and XORing its hash, and int
            // overflow wraps silently; Boolean.hashCode gives 1231 for true and 1237 for false,
            // and a null errMsg contributes 0.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= productId.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(purchasedBefore).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(success).hashCode();
                h *= 1000003;
                h ^= (errMsg == null) ? 0 : errMsg.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        /**
         * Reads the five values in FIELDS order through the reader cast to e.b.a.e.f.a_2 and
         * passes them positionally to the constructor, so a null typename or productId from the
         * response reaches DisplayUtils.checkNotNull there.
         */
        public static final class Mapper implements q<PayPreCheckQuery.PayPreCheck> {
            @Override
            public PayPreCheckQuery.PayPreCheck a(s reader) {
                final String typename = ((e.b.a.e.f.a_2) reader).d(FIELDS[0]);
                final String productId = ((e.b.a.e.f.a_2) reader).d(FIELDS[1]);
                final boolean purchasedBefore = ((e.b.a.e.f.a_2) reader).a(FIELDS[2]);
                final boolean success = ((e.b.a.e.f.a_2) reader).a(FIELDS[3]);
                final String errMsg = ((e.b.a.e.f.a_2) reader).d(FIELDS[4]);
                return new PayPreCheckQuery.PayPreCheck(typename, productId, purchasedBefore, success, errMsg);
            }
        }
    }
}
