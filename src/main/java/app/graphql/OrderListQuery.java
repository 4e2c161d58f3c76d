/*
 * Describes the paginated orderList query and its typed result. The Builder collects an optional
 * after cursor, the constructor wraps it in Variables, and Variables puts it in its value map only
 * when set. To read a response, b() hands out a DataMapper that reads the orderList field;
 * OrderListMapper then reads __typename, nodes and pageInfo, and NodeMapper and PageInfoMapper
 * build the leaves. Data, OrderList, Node and PageInfo keep final fields, cache toString and
 * hashCode after the first call, and each hands out a marshaller bound to itself.
 */
package app.graphql;

import app.data.model.CustomType;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <code>orderList</code> 正在使用的查询是：
 * <pre>
 *    query getOrderList($after:String) {
 *       orderList(after: $after) {
 *          __typename
 *          nodes {
 *             __typename
 *             id
 *             price
 *             productId
 *             purchasedAt
 *         }
 *          pageInfo {
 *             __typename
 *             endCursor
 *             hasNextPage
 *         }
 *      }
 *    }
 * </pre>
 */
public final class OrderListQuery implements e.b.a.a.n_2 {
    /**
     * The regex matches one whitespace character plus any spaces after it and replaces that run
     * with one space, so "{\n  orderList" becomes "{ orderList"; the whole text collapses to one
     * line once, at class load.
     */
    public static final String QUERY = ("query getOrderList($after:String) {\n"
            + "  orderList(after: $after) {\n"
            + "    __typename\n"
            + "    nodes {\n"
            + "      __typename\n"
            + "      id\n"
            + "      price\n"
            + "      productId\n"
            + "      purchasedAt\n"
            + "    }\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      endCursor\n"
            + "      hasNextPage\n"
            + "    }\n"
            + "  }\n"
            + "}").replaceAll("\\s *", " ");

    /**
     * Built once in the constructor; d() returns this same instance on every call.
     */
    public final OrderListQuery.Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Starts as the value from f_2.a(), which build() passes on unchanged when after(...) is
         * never called.
         */
        public e.b.a.a.f_2<String> after = e.b.a.a.f_2.a();

        public Builder() {
        }

        /**
         * Replaces the holder and returns this Builder so calls can be chained; the last call
         * wins.
         */
        public Builder after(e.b.a.a.f_2<String> after) {
            this.after = after;
            return this;
        }

        /**
         * Each call builds a new query from the current holder, so the Builder can be reused
         * afterwards.
         */
        public OrderListQuery build() {
            return new OrderListQuery(after);
        }
    }

    /**
     * Carries the single query variable; valueMap keeps insertion order and, being transient, is
     * left out of Java serialization.
     */
    public static final class Variables extends e.b.a.a.k_2.b_2 {
        public final e.b.a.a.f_2<String> after;

        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(e.b.a.a.f_2<String> after) {
            this.after = after;
            // The "after" entry is added only when after.b is true, taking its value from after.a;
            // otherwise b() returns an empty map.
            if (after.b) {
                this.valueMap.put("after", this.after.a);
            }
        }

        @Override
        public e.b.a.a.g_2 a() {
            // Each call returns a new CursorWriter bound to these Variables.
            return new CursorWriter(this);
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view of valueMap; any attempt to change entries through it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public OrderListQuery(e.b.a.a.f_2<String> after) {
        // Passes after to DisplayUtils.a with the message "after == null" before building
        // Variables; Variables then reads after.b, so after must not be null.
        DisplayUtils.a((Object) after, (Object) "after == null");
        variables = new OrderListQuery.Variables(after);
    }

    @Override
    public String c() {
        return QUERY;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Plain cast: an a_2 of any type other than Data fails here with ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // Returns a new DataMapper on each call, which in turn creates its own OrderListMapper,
        // NodeMapper and PageInfoMapper.
        return new Data.DataMapper();
    }

    /**
     * Shared by all instances; name() hands out this same object.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new OrderListOperationName();
    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        // Returns a fixed constant that depends on neither the variables nor the instance.
        return "1d404ffa272e3f6ed876aa6fa29e462932af45b1436b1207dec939cc6495a858";
    }

    /**
     * 生成从查询 orderList 中返回的数据。
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        /**
         * Holds one descriptor, for orderList; DataMapper reads FIELDS[0], so orderList must stay
         * at index 0.
         */
        public static final p[] FIELDS;

        static {
            // orderList 的参数 after 取自同名变量
            Map<String, Object> argumentMap = new HashMap<>(1);
            Map<String, Object> afterVariable = new HashMap<>(2);
            afterVariable.put("kind", "Variable");
            afterVariable.put("variableName", "after");
            // Both argument maps are wrapped in unmodifiable views and the local maps go out of
            // scope, so the descriptor's arguments cannot change after class load.
            argumentMap.put("after", Collections.unmodifiableMap(afterVariable));
            FIELDS = new p[] {p.e("orderList", "orderList", Collections.unmodifiableMap(argumentMap), false, Collections.emptyList())};
        }

        /**
         * equals and hashCode call methods on it without a null test, so it must not be null.
         */
        public final OrderList orderList;

        /**
         * Filled on the first toString() call and reused; volatile makes a value written by one
         * thread visible to others.
         */
        public transient volatile String cachedToString;

        public transient volatile int hashCodeCache;

        /**
         * Set only after hashCodeCache is written, so a thread that reads true here also sees the
         * stored hash.
         */
        public transient volatile boolean hashCodeComputed;

        public Data(OrderList orderList) {
            DisplayUtils.a((Object) orderList, (Object) "orderList == null");
            this.orderList = orderList;
        }

        @Override
        public r a() {
            // Each call returns a new SettingsProviderAdapter bound to this Data.
            return new SettingsProviderAdapter(this);
        }

        public String toString() {
            // Built on the first call and never rebuilt, so later changes in the text of nested
            // objects do not show up.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "orderList=" + orderList
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OrderListQuery.Data) {
                OrderListQuery.Data that = (OrderListQuery.Data) o;
                // Two Data are equal when their orderList values are equal; the cache fields are
                // not compared.
                return this.orderList.equals(that.orderList);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with orderList.hashCode() = 5, h$ becomes 1 * 1000003 = 1000003, then
            // 1000003 ^ 5 = 1000006, which is stored and returned from then on.
            if (!hashCodeComputed) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= orderList.hashCode();
                hashCodeCache = h$;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class DataMapper implements q {
            /**
             * <code>orderList</code> 映射器
             */
            public final OrderList.OrderListMapper orderListMapper = new OrderList.OrderListMapper();

            /**
             * Reads FIELDS[0] through the reader cast to a_2, with an OrderListFieldReader bound
             * to this mapper, casts the result to OrderList and wraps it in a new Data.
             */
            @Override
            public Object a(s reader) {
                // 类型化字段映射
                final OrderList orderList = (OrderList) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new OrderListFieldReader(this));

                // 数据对象映射
                return new Data(orderList);
            }
        }

    }

    /**
     * <code>orderList</code> 返回的订单列表及分页信息。
     */
    public static class OrderList {
        /**
         * OrderListMapper reads FIELDS[0], [1] and [2] as __typename, nodes and pageInfo, so this
         * order matters; only nodes is built with true as its fourth argument, and it is also the
         * only field the constructor leaves unchecked.
         */
        public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.d("nodes", "nodes", null, true, Collections.emptyList()), p.e("pageInfo", "pageInfo", null, false,
                Collections.emptyList())};

        public final String typename;

        // 订单节点列表
        public final List<Node> nodes;

        // 页面信息
        public final PageInfo pageInfo;

        public transient volatile String cachedToString;

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        /**
         * typename and pageInfo go through DisplayUtils.a before being stored; nodes is stored as
         * given and may be null, which equals, hashCode and toString all handle.
         */
        public OrderList(String typename, List<Node> nodes, PageInfo pageInfo) {
            DisplayUtils.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.nodes = nodes;
            DisplayUtils.a((Object) pageInfo, (Object) "pageInfo == null");
            this.pageInfo = pageInfo;
        }

        /**
         * Each call returns a new ListFieldsWriter bound to this OrderList.
         */
        public r marshaller() {
            return new ListFieldsWriter(this);
        }

        /**
         * 页面信息
         */
        public PageInfo getPageInfo() {
            return this.pageInfo;
        }

        /**
         * Same field as getPageInfo(); both accessors return the identical object.
         */
        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "OrderList{"
                        + "__typename=" + typename + ", "
                        + "nodes=" + nodes + ", "
                        + "pageInfo=" + pageInfo
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OrderList) {
                OrderList that = (OrderList) o;
                // A null nodes equals only another null nodes; a non-null list is compared with
                // List.equals, element by element in order.
                return this.typename.equals(that.typename)
                        && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes))
                        && this.pageInfo.equals(that.pageInfo);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with nodes null the middle step XORs 0, so the hash depends only on
            // typename and pageInfo, each mixed in after a multiply by 1000003.
            if (!hashCodeComputed) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= typename.hashCode();
                h$ *= 1000003;
                h$ ^= (nodes == null) ? 0 : nodes.hashCode();
                h$ *= 1000003;
                h$ ^= pageInfo.hashCode();
                hashCodeCache = h$;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class OrderListMapper implements q<OrderList> {
            /**
             * Neither this nor pageInfoFieldMapper is used directly in this class; the
             * ReaderMapper and FieldReaderAdapter created in a(...) receive this mapper instead.
             */
            public final OrderListQuery.Node.NodeMapper nodeFieldMapper = new OrderListQuery.Node.NodeMapper();

            public final OrderListQuery.PageInfo.PageInfoMapper pageInfoFieldMapper = new OrderListQuery.PageInfo.PageInfoMapper();

            @Override
            public OrderList a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // Reads follow FIELDS order; the raw List from the reader is passed on unchecked,
                // so its elements are taken to be Node.
                final String typename = responseReader.d(FIELDS[0]);
                final List nodes = responseReader.a(FIELDS[1], new ReaderMapper(this));
                // The result is cast to PageInfo, then the constructor applies its checks to
                // typename and pageInfo.
                final PageInfo pageInfo = (PageInfo) responseReader.a(FIELDS[2], new FieldReaderAdapter(this));
                return new OrderList(typename, nodes, pageInfo);
            }
        }
    }

    /**
     * <code>nodes</code> 中的订单节点
     */
    public static class Node {
        /**
         * NodeMapper passes FIELDS[0] to [4] straight into the constructor, so this order must
         * match typename, id, price, productId, purchasedAt; only purchasedAt is built with p.a
         * and CustomType.TIMESTAMP.
         */
        public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("id", "id", null, false, Collections.emptyList()), p.f("price", "price", null, false, Collections.emptyList()), p.f("productId", "productId", null, false, Collections.emptyList()), p.a("purchasedAt", "purchasedAt", null, false, CustomType.TIMESTAMP, Collections.emptyList())};

        public final String typename;

        public final String id;

        // 订单价格
        public final String price;

        // 产品标识
        public final String productId;

        // 购买时间
        public final Object purchasedAt;

        public transient volatile String cachedToString;

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        /**
         * All five values go through DisplayUtils.a before being stored, and equals and hashCode
         * call each one without a null test.
         */
        public Node(String typename, String id, String price, String productId, Object purchasedAt) {
            DisplayUtils.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            DisplayUtils.a((Object) id, (Object) "id == null");
            this.id = id;
            DisplayUtils.a((Object) price, (Object) "price == null");
            this.price = price;
            DisplayUtils.a((Object) productId, (Object) "productId == null");
            this.productId = productId;
            DisplayUtils.a(purchasedAt, (Object) "purchasedAt == null");
            this.purchasedAt = purchasedAt;
        }

        /**
         * Each call returns a new OrderListNodeMarshaller bound to this Node.
         */
        public r marshaller() {
            return new OrderListNodeMarshaller(this);
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "price=" + price + ", "
                        + "productId=" + productId + ", "
                        + "purchasedAt=" + purchasedAt
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OrderListQuery.Node) {
                OrderListQuery.Node that = (OrderListQuery.Node) o;
                // Every one of the five fields must match, purchasedAt through its own equals; the
                // cache fields play no part.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.price.equals(that.price)
                        && this.productId.equals(that.productId)
                        && this.purchasedAt.equals(that.purchasedAt);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the other classes: start at 1, then for each field in declaration
            // order multiply by 1000003 and XOR in its hash; int overflow simply wraps.
            if (!hashCodeComputed) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= typename.hashCode();
                h$ *= 1000003;
                h$ ^= id.hashCode();
                h$ *= 1000003;
                h$ ^= price.hashCode();
                h$ *= 1000003;
                h$ ^= productId.hashCode();
                h$ *= 1000003;
                h$ ^= purchasedAt.hashCode();
                hashCodeCache = h$;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class NodeMapper implements q<OrderListQuery.Node> {
            @Override
            public OrderListQuery.Node a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // FIELDS[4] is cast to p.c_2 for the reader's a(...), which yields the Object
                // stored as purchasedAt; the other four values come from d(...).
                return new OrderListQuery.Node(responseReader.d(FIELDS[0]), responseReader.d(FIELDS[1]), responseReader.d(FIELDS[2]), responseReader.d(FIELDS[3]), responseReader.a((p.c_2) FIELDS[4]));
            }
        }
    }

    /**
     * <code>pageInfo</code> 用于分辨分页查询中的终点
     */
    public static class PageInfo {
        /**
         * endCursor is the only descriptor built with true as its fourth argument and the only
         * String the constructor does not check; hasNextPage is built with p.a and no custom type.
         */
        public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
                p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};

        public final String typename;

        // 分页游标
        public final String endCursor;

        // 是否还有下一页
        public final boolean hasNextPage;

        public transient volatile String cachedToString;

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        /**
         * Only typename goes through DisplayUtils.a; endCursor is stored as given and may be null,
         * while hasNextPage is a primitive and cannot be.
         */
        public PageInfo(String typename, String endCursor, boolean hasNextPage) {
            DisplayUtils.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            this.endCursor = endCursor;
            this.hasNextPage = hasNextPage;
        }

        public r marshaller() {
            // Each call returns a new LocationInputMarshaller bound to this PageInfo.
            return new LocationInputMarshaller(this);
        }

        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "endCursor=" + endCursor + ", "
                        + "hasNextPage=" + hasNextPage
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OrderListQuery.PageInfo) {
                OrderListQuery.PageInfo that = (OrderListQuery.PageInfo) o;
                // A null endCursor equals only another null endCursor; hasNextPage is compared as
                // a primitive.
                return this.typename.equals(that.typename)
                        && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= typename.hashCode();
                h$ *= 1000003;
                h$ ^= (endCursor == null) ? 0 : endCursor.hashCode();
                h$ *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so two PageInfo that
                // differ only in hasNextPage get different hashes.
                h$ ^= Boolean.valueOf(hasNextPage).hashCode();
                hashCodeCache = h$;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        public static final class PageInfoMapper implements q<OrderListQuery.PageInfo> {
            @Override
            public OrderListQuery.PageInfo a(s reader) {
                e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
                // Arguments go to the constructor in FIELDS order; the result of reading FIELDS[2]
                // with a(...) fills the boolean parameter.
                return new OrderListQuery.PageInfo(responseReader.d(FIELDS[0]), responseReader.d(FIELDS[1]), responseReader.a(FIELDS[2]));
            }
        }
    }
}
