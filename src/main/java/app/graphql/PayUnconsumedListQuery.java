/*
 * Describes a query without variables that fetches a list of records, each holding six strings:
 * typename, currency code, price, product id, purchase data and signature. c() gives the
 * whitespace-collapsed query text, d() gives the shared k_2.a value, and b() gives a DataMapper
 * that reads the list through PayUnconsumedListMapper and wraps it in one Data. Data and each
 * PayUnconsumedList are immutable, compare by all their fields and cache their hash code and
 * string form. The FIELDS arrays fix the order in which values are read and written.
 */
package app.graphql;

import c.AppContext;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.List;

public final class PayUnconsumedListQuery implements n_2 {
    // Whitespace runs are collapsed to single spaces before the document is sent
    public static final String QUERY_DOCUMENT = ("query payUnconsumedList {\n" +
            "  payUnconsumedList {\n" +
            "    __typename\n" +
            "    currencyCode\n" +
            "    price\n" +
            "    productId\n" +
            "    purchaseData\n" +
            "    signature\n" +
            "  }\n" +
            "}").replaceAll("\\s *", " ");

    /**
     * Held once for all instances, since the name does not vary with input.
     */
    public static final m_2 OPERATION_NAME = new PayUnconsumedListOperationName();

    /**
     * Every instance uses the same k_2.a value, since the query text declares no variables.
     */
    public final k_2.b_2 variables = k_2.a;

    @Override
    public String a() {
        // Constant for every instance, as there are no variables to vary it.
        return "7016995bf52c567bb8660dd9f64a561529156e55e467214b433d15fe3ae9e49d";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public k_2.b_2 d() {
        return variables;
    }

    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    @Override
    public Object a(k_2.a_2 data) {
        // The cast throws ClassCastException when given any object that is not a Data.
        return (Data) data;
    }

    @Override
    public m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Builder has no fields and no build method, so instances come from the implicit no-argument
     * constructor.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {}

    public static class Data implements k_2.a_2 {
        /**
         * One entry, made with p.d; DataMapper and PayUnconsumedListDataMarshaller both use index
         * 0.
         */
        public static final p[] FIELDS = {
                p.d("payUnconsumedList", "payUnconsumedList", null, false, Collections.emptyList())
        };

        public final List<PayUnconsumedList> payUnconsumedList;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public Data(List<PayUnconsumedList> payUnconsumedList) {
            // The list and a message naming it go to AppContext.DisplayUtils.a before it is
            // stored; equals and hashCode dereference the field, so they need it non-null.
            AppContext.DisplayUtils.a((Object) payUnconsumedList, (Object) "payUnconsumedList == null");
            this.payUnconsumedList = payUnconsumedList;
        }

        @Override
        public r a() {
            return new PayUnconsumedListDataMarshaller(this);
        }

        /**
         * Both accessors return the stored list itself, with no copy; its contents must not change
         * after hashCode or toString first runs, since both cache their result.
         */
        public List<PayUnconsumedList> getPayUnconsumedList() {
            return this.payUnconsumedList;
        }

        public List<PayUnconsumedList> payUnconsumedList() {
            return this.payUnconsumedList;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // List.equals compares elements pairwise in order, using PayUnconsumedList.equals,
                // so the same records in another order are not equal.
                return this.payUnconsumedList.equals(that.payUnconsumedList);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once; for a list whose hashCode is L, the result is 1000003 ^ L.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.payUnconsumedList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built lazily and kept, from the list's own toString at that moment.
            if ($toString == null) {
                $toString = "Data{"
                        + "payUnconsumedList=" + payUnconsumedList
                        + "}";
            }
            return $toString;
        }

        public static final class DataMapper implements q<Data> {
            /**
             * One mapper per DataMapper, reused for every element read.
             */
            public final PayUnconsumedList.PayUnconsumedListMapper payUnconsumedListFieldMapper = new PayUnconsumedList.PayUnconsumedListMapper();

            @Override
            public Data a(s responseReader) {
                p field = Data.FIELDS[0];
                // The adapter is built around this DataMapper, and the list returned by a_2.a goes
                // unchanged into Data.
                ObjectFieldReaderAdapter itemsReader = new ObjectFieldReaderAdapter(this);
                List list = ((e.b.a.e.f.a_2) responseReader).a(field, itemsReader);
                return new Data(list);
            }
        }
    }

    public static class PayUnconsumedList {
        /**
         * Order matters: the mapper reads entry i into the constructor's i-th argument, and the
         * index of each entry must match the value written with it.
         */
        public static final p[] FIELDS = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("currencyCode", "currencyCode", null, false, Collections.emptyList()),
                p.f("price", "price", null, false, Collections.emptyList()),
                p.f("productId", "productId", null, false, Collections.emptyList()),
                p.f("purchaseData", "purchaseData", null, false, Collections.emptyList()),
                p.f("signature", "signature", null, false, Collections.emptyList())
        };

        public final String typeName;

        public final String currencyCode;

        public final String price;

        public final String productId;

        public final String purchaseData;

        public final String signature;

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        /**
         * Every argument goes to AppContext.DisplayUtils.a with its own message; equals and
         * hashCode call methods on all six, so none of them may be null when those run.
         */
        public PayUnconsumedList(String typeName, String currencyCode, String price, String productId, String purchaseData, String signature) {
            AppContext.DisplayUtils.a((Object) typeName, (Object) "__typename == null");
            this.typeName = typeName;
            AppContext.DisplayUtils.a((Object) currencyCode, (Object) "currencyCode == null");
            this.currencyCode = currencyCode;
            AppContext.DisplayUtils.a((Object) price, (Object) "price == null");
            this.price = price;
            AppContext.DisplayUtils.a((Object) productId, (Object) "productId == null");
            this.productId = productId;
            AppContext.DisplayUtils.a((Object) purchaseData, (Object) "purchaseData == null");
            this.purchaseData = purchaseData;
            AppContext.DisplayUtils.a((Object) signature, (Object) "signature == null");
            this.signature = signature;
        }

        /**
         * Each call returns a new ChatUserMarshaller built on this record.
         */
        public r marshaller() {
            return new ChatUserMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PayUnconsumedList) {
                PayUnconsumedList that = (PayUnconsumedList) o;
                // All six strings must match, so two records that differ only in signature, for
                // example, are not equal.
                return this.typeName.equals(that.typeName)
                        && this.currencyCode.equals(that.currencyCode)
                        && this.price.equals(that.price)
                        && this.productId.equals(that.productId)
                        && this.purchaseData.equals(that.purchaseData)
                        && this.signature.equals(that.signature);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Six rounds of multiplying by 1000003, then XOR with one field's hash, in FIELDS
                // order; after the first round h is 1000003 ^ typeName.hashCode(). int overflow
                // wraps silently, as Java defines.
                int h = 1;
                h *= 1000003;
                h ^= this.typeName.hashCode();
                h *= 1000003;
                h ^= this.currencyCode.hashCode();
                h *= 1000003;
                h ^= this.price.hashCode();
                h *= 1000003;
                h ^= this.productId.hashCode();
                h *= 1000003;
                h ^= this.purchaseData.hashCode();
                h *= 1000003;
                h ^= this.signature.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built lazily and kept; fields are final, so it never goes stale, and every value,
            // including purchaseData and signature, appears unabridged.
            if ($toString == null) {
                $toString = "PayUnconsumedList{"
                        + "__typename=" + typeName + ", "
                        + "currencyCode=" + currencyCode + ", "
                        + "price=" + price + ", "
                        + "productId=" + productId + ", "
                        + "purchaseData=" + purchaseData + ", "
                        + "signature=" + signature
                        + "}";
            }
            return $toString;
        }

        public static final class PayUnconsumedListMapper implements q<PayUnconsumedList> {
            @Override
            public PayUnconsumedList a(s responseReader) {
                // Reads the six strings by index in the same order as FIELDS and as the
                // constructor's parameters; reordering FIELDS alone would swap values between
                // fields.
                final e.b.a.e.f.a_2 reader = (e.b.a.e.f.a_2) responseReader;
                final String typeName = reader.d(FIELDS[0]);
                final String currencyCode = reader.d(FIELDS[1]);
                final String price = reader.d(FIELDS[2]);
                final String productId = reader.d(FIELDS[3]);
                final String purchaseData = reader.d(FIELDS[4]);
                final String signature = reader.d(FIELDS[5]);
                return new PayUnconsumedList(typeName, currencyCode, price, productId, purchaseData, signature);
            }
        }
    }
}
