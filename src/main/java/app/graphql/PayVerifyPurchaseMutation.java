/*
 * Defines the payVerifyPurchase GraphQL mutation, which sends one ProductInfo as input and selects
 * a PayResponse through the OlaaPayResponse fragment. Reading nests top-down. Data.DataMapper
 * reads FIELDS[0] through a DataFieldReader that calls back into payVerifyPurchaseFieldMapper.
 * That mapper reads the __typename string, then the fragment, through a PayResponseAdapter into
 * Fragments. Writing follows the same nesting through PayVerifyDataMarshaller, ItemFieldWriter and
 * OptionalFragmentMarshaller2. Each result class keeps final fields and caches toString and
 * hashCode in volatile transient fields after first use.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.data.model.ProductInfo;
import common.util.DisplayUtils;
import e.b.a.a.d_2;
import e.b.a.a.g_2;
import e.b.a.a.j_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayVerifyPurchaseMutation implements j_2 {
    /**
     * Whitespace runs collapse to single spaces, so the mutation and the fragment definition sit
     * on one line. The fragment asks for paymentNo, success and productId.
     */
    public static final String QUERY_DOCUMENT = "mutation payVerifyPurchase($input:PayVerifyInput!) {\n  payVerifyPurchase(payVerifyInput: $input) {\n    __typename\n    ...OlaaPayResponse\n  }\n}\nfragment OlaaPayResponse on PayResponse {\n  __typename\n  paymentNo\n  success\n  productId\n}".replaceAll("\\s *", " ");
    public static final m_2 OPERATION_NAME = new VerifyPurchaseMutation();
    public final Variables variables;

    public static final class Builder {
        public ProductInfo input;

        /**
         * Keeps only the last value given; build() passes it unchanged, even null, to the
         * constructor.
         */
        public Builder input(ProductInfo input) {
            this.input = input;
            return this;
        }

        public PayVerifyPurchaseMutation build() {
            return new PayVerifyPurchaseMutation(input);
        }
    }

    public PayVerifyPurchaseMutation(ProductInfo productInfo) {
        DisplayUtils.a((Object) productInfo, (Object) "input == null");
        this.variables = new Variables(productInfo);
    }

    // operation id
    public String a() {
        // Returns the same constant string for every instance, whatever the variables hold.
        return "f99358732e2e951ee9496ccfecfe3cd270af36b17a935b95ee7f630f3a9f9bd1";
    }

    // query document
    public String c() {
        return QUERY_DOCUMENT;
    }

    // operation variables
    public k_2.b_2 d() {
        return this.variables;
    }

    // response mapper
    public q<Data> b() {
        return new Data.DataMapper();
    }

    public m_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    // wraps the parsed data
    public Object a(k_2.a_2 data) {
        // Casts the parsed data; anything other than Data throws ClassCastException.
        return (Data) data;
    }

    public static final class Variables extends k_2.b_2 {
        public final ProductInfo input;
        public final transient Map<String, Object> valueMap;

        public Variables(ProductInfo productInfo) {
            // valueMap holds exactly one entry, input, mapped to the ProductInfo object itself;
            // b() returns it as a read-only view.
            this.valueMap = new LinkedHashMap();
            this.input = productInfo;
            this.valueMap.put("input", productInfo);
        }

        public g_2 a() {
            return new InputWriter2(this);
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements k_2.a_2 {
        public static final p[] FIELDS;
        public volatile transient String $toString;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeMemoized;
        public final PayVerifyPurchase payVerifyPurchase;

        static {
            p[] fields = new p[1];
            // The payVerifyInput argument is bound to the variable named input, matching
            // payVerifyPurchase(payVerifyInput: $input) in QUERY_DOCUMENT.
            Map arguments = new HashMap<>(1);
            Map hashMap = new HashMap<>(2);
            hashMap.put("kind", "Variable");
            hashMap.put("variableName", "input");
            arguments.put("payVerifyInput", Collections.unmodifiableMap(hashMap));
            fields[0] = p.e("payVerifyPurchase", "payVerifyPurchase", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class DataMapper implements q {
            public final PayVerifyPurchase.PayVerifyPurchaseMapper payVerifyPurchaseFieldMapper = new PayVerifyPurchase.PayVerifyPurchaseMapper();

            public Object a(s reader) {
                // The cast requires an e.b.a.e.f.a_2 reader. The nested object is parsed by the
                // DataFieldReader, which calls payVerifyPurchaseFieldMapper on this same mapper.
                return new Data((PayVerifyPurchase) ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0], new DataFieldReader(this)));
            }
        }

        public Data(PayVerifyPurchase payVerifyPurchase) {
            DisplayUtils.a((Object) payVerifyPurchase, (Object) "payVerifyPurchase == null");
            this.payVerifyPurchase = payVerifyPurchase;
        }

        public PayVerifyPurchase payVerifyPurchase() {
            return this.payVerifyPurchase;
        }

        public r a() {
            return new PayVerifyDataMarshaller(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{payVerifyPurchase=");
                sb.append(this.payVerifyPurchase);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            // Equality rests only on payVerifyPurchase; the cache fields are ignored.
            if (!this.payVerifyPurchase.equals(((Data) o).payVerifyPurchase)) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Uses only payVerifyPurchase, as equals does, so equal Data objects get equal
                // hashes.
                this.hashCode = this.payVerifyPurchase.hashCode() ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    public static class PayVerifyPurchase {
        /**
         * Entry 0 reads the plain __typename string. Entry 1 is built with the single type name
         * PayResponse, the type condition of the OlaaPayResponse fragment.
         */
        public static final p[] $responseFields = new p[]{p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[]{"PayResponse"}))};
        public volatile transient String $toString;
        public final Fragments fragments;
        public volatile transient int hashCode;
        public volatile transient boolean hashCodeMemoized;
        public final String typename;

        public PayVerifyPurchase(String typename, Fragments fragments) {
            DisplayUtils.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            DisplayUtils.a((Object) fragments, (Object) "fragments == null");
            this.fragments = fragments;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public Fragments payments() {
            return this.fragments;
        }

        public r marshaller() {
            return new ItemFieldWriter(this);
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PayVerifyPurchase{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof PayVerifyPurchase)) {
                return false;
            }
            PayVerifyPurchase payVerifyPurchase = (PayVerifyPurchase) o;
            // Both typename and fragments must match; a different typename alone makes two objects
            // unequal.
            if (!this.typename.equals(payVerifyPurchase.typename) || !this.fragments.equals(payVerifyPurchase.fragments)) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The int multiply wraps silently on overflow, which only scrambles the bits;
                // equal typename and fragments still always give the same result.
                this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class PayVerifyPurchaseMapper implements q<PayVerifyPurchase> {
            public final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            public PayVerifyPurchase a(s reader) {
                e.b.a.e.f.a_2 localResponseReader = (e.b.a.e.f.a_2) reader;
                // The two reads follow $responseFields order: __typename through d first, then the
                // fragment through a PayResponseAdapter wrapping this mapper.
                return new PayVerifyPurchase(localResponseReader.d($responseFields[0]), (Fragments) localResponseReader.a($responseFields[1], new PayResponseAdapter(this)));
            }
        }

        public static class Fragments {
            public volatile transient String $toString;
            public volatile transient int hashCode;
            public volatile transient boolean hashCodeMemoized;
            public final PayResponse olaaPayResponse;

            public static final class Mapper implements d_2<Fragments> {
                /**
                 * Each Mapper creates its own PayResponse.PayResponseMapper once, when the Mapper
                 * is constructed.
                 */
                public final PayResponse.PayResponseMapper olaaPayResponseMapper = new PayResponse.PayResponseMapper();
            }

            public Fragments(PayResponse olaaPayResponse) {
                DisplayUtils.a((Object) olaaPayResponse, (Object) "olaaPayResponse == null");
                this.olaaPayResponse = olaaPayResponse;
            }

            public PayResponse olaaPayResponse() {
                return this.olaaPayResponse;
            }

            public r marshaller() {
                return new OptionalFragmentMarshaller2(this);
            }

            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{olaaPayResponse=");
                    sb.append(this.olaaPayResponse);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                boolean z = true;
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                if (!this.olaaPayResponse.equals(((Fragments) o).olaaPayResponse)) {
                    z = false;
                }
                return z;
            }

            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // Same pattern as Data: the single child hash XOR 1000003, matching equals on
                    // olaaPayResponse.
                    this.hashCode = this.olaaPayResponse.hashCode() ^ 1000003;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }
        }
    }
}
