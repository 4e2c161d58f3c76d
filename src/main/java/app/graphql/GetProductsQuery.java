/*
 * Describes the getProducts GraphQL query and turns its response into nested value objects. The
 * query text, a fixed identifier string and a shared operation name come back through the
 * interface methods. b() supplies a fresh DataMapper whose field initialisers build the whole
 * mapper chain: Data, Products, Edge and PageInfo, Node, Unit, Privilege. Each mapper reads its
 * class's FIELDS descriptors in index order and passes nested objects and lists to separate reader
 * adapters built with the mapper itself. Every value class keeps final fields and caches its
 * hashCode and toString on first use. Collapsing the document turns "{\n  products" into "{
 * products".
 */
package app.graphql;

import app.data.model.ChatEntrySource;
import app.data.model.ChatEntryType;
import app.data.model.LimitPeriod;
import common.util.DisplayUtils;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.List;

public final class GetProductsQuery implements n_2 {
  
  // Whitespace runs are collapsed before the document is sent
  public static final String QUERY_DOCUMENT = ("query getProducts {\n"
      + "  products {\n"
      + "    __typename\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      cursor\n"
      + "      node {\n"
      + "        __typename\n"
      + "        productType\n"
      + "        units {\n"
      + "          __typename\n"
      + "          display\n"
      + "          privileges {\n"
      + "            __typename\n"
      + "            privilegeType\n"
      + "            valid\n"
      + "          }\n"
      + "          productId\n"
      + "          userCanPurchase\n"
      + "          amount\n"
      + "          unit\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      endCursor\n"
      + "      hasNextPage\n"
      + "    }\n"
      + "  }\n"
      + "}").replaceAll("\\s *", " ");
  
  /**
   * A single static instance, so name() returns the same object for every GetProductsQuery.
   */
  public static final m_2 OPERATION_NAME = new GetProductsOperationName();
  
  /**
   * Copied from k_2.a when the query is built and returned unchanged by d().
   */
  public final k_2.b_2 RESPONSE_FIELDS = k_2.a;
  
  public GetProductsQuery() {
    
  }
  
  @Override
  public String a() {
    // A fixed literal that is the same for every instance; nothing in this class derives it from
    // QUERY_DOCUMENT.
    return "27fc0eee2aa84e6313d63c5d4b82452b806afe31999332d1966db5f8b1cc00ad";
  }
  
  @Override
  public String c() {
    // The document was already collapsed when the class loaded, so every call returns the same
    // String object.
    return QUERY_DOCUMENT;
  }
  
  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }
  
  @Override
  public Object a(k_2.a_2 data) {
    // Only a GetProductsQuery.Data passes this cast; any other k_2.a_2 implementation raises
    // ClassCastException. The object itself is returned, not a copy.
    return (GetProductsQuery.Data) data;
  }
  
  @Override
  public k_2.b_2 d() {
    return RESPONSE_FIELDS;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The builder has no settings, because the query document declares no variables; build() is
   * equivalent to calling the no-argument constructor.
   */
  public static final class Builder {
    public GetProductsQuery build() {
      return new GetProductsQuery();
    }
  }
  
  @Override
  public q<Data> b() {
    // Each call allocates a new mapper tree. DataMapper creates a ProductsMapper, which creates an
    // EdgeMapper and a PageInfoMapper, and so on down to PrivilegeMapper, all through field
    // initialisers.
    return new GetProductsQuery.Data.DataMapper();
  }
  
  /**
   * Root of a parsed response, holding the one required products object.
   */
  public static class Data implements k_2.a_2 {
    
    /**
     * The only descriptor. DataMapper reads it as index 0, so the array order must stay as it is.
     */
    public static final p[] FIELDS = new p[] {p.e("products", "products", null, false, Collections.emptyList())};
    
    public final Products products;
    
    /**
     * stringCache stays null until the first toString. hashCodeCache is meaningful only once
     * hashCodeComputed is true.
     */
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Data(Products products) {
      // products is required here, unlike Products.edges, which is stored without a check.
      DisplayUtils.checkNotNull((Object) products, (Object) "products == null");
      this.products = products;
    }
    
    @Override
    public r a() {
      // Each call returns a new marshaller that holds a reference to this Data.
      return new ProductsDataMarshaller(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on products, since Data has no other value field.
      if (o instanceof Data) {
        GetProductsQuery.Data that = (GetProductsQuery.Data) o;
        return (this.products.equals(that.products));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // hashCodeCache is written before hashCodeComputed, and both are volatile, so a thread that
      // sees the flag set also sees the value. Two threads racing here compute the same number
      // from final fields. The result is 1 * 1000003 XOR products.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= products.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but they produce equal text, so either
      // stored copy is correct.
      if (stringCache == null) {
        stringCache = "Data{" + "products=" + products + "}";
      }
      return stringCache;
    }
    
    public static final class DataMapper implements q {
      
      public final Products.ProductsMapper productsMapper = new Products.ProductsMapper();
      
      @Override
      public Object a(s reader) {
        // The reader must be an e.b.a.e.f.a_2 or the cast throws ClassCastException. The products
        // object is read through a ProductsDataReader built from this mapper, and the result is
        // cast to Products.
        final Products products = (Products) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new ProductsDataReader(this));
        return new Data(products);
      }
    }
  }
  
  public static class Products {
    
    /**
     * Index order is 0 __typename, 1 edges, 2 pageInfo, matching the reads in ProductsMapper.
     * edges is the only entry flagged true, which lines up with the constructor accepting a null
     * edges list.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.d("edges", "edges", null, true, Collections.emptyList()), p.e("pageInfo", "pageInfo", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final List<Edge> edges;
    
    public final PageInfo pageInfo;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Products(String typename, List<Edge> edges, PageInfo pageInfo) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      // edges is stored unchecked and may be null, so equals, hashCode and toString all allow for
      // that.
      this.edges = edges;
      DisplayUtils.checkNotNull((Object) pageInfo, (Object) "pageInfo == null");
      this.pageInfo = pageInfo;
    }
    
    public r marshaller() {
      return new EdgesFieldWriter(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Products) {
        Products that = (Products) o;
        // A null edges list equals only another null edges list; otherwise List.equals compares
        // the lists element by element.
        return this.typename.equals(that.typename) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
        && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs the next field, with int overflow wrapping. A
      // null edges list contributes 0 at its step, so h becomes ((1000003 ^ typename.hashCode()) *
      // 1000003) * 1000003 ^ pageInfo.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Products{" + "__typename=" + typename + ", " + "edges=" + edges + ", " + "pageInfo=" + pageInfo + "}";
      }
      return stringCache;
    }
    
    public static final class ProductsMapper implements q<Products> {
      
      public final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();
      
      public final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
      
      @Override
      public Products a(s reader) {
        // Fields are read in FIELDS order: the typename string, then the edges list through an
        // ItemsReaderMapper, then pageInfo through a BodyReaderDelegate. Each adapter is given
        // this mapper.
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        final List<Edge> edges = realReader.a(FIELDS[1], new ItemsReaderMapper(this));
        final PageInfo pageInfo = (PageInfo) realReader.a(FIELDS[2], new BodyReaderDelegate(this));
        return new Products(typename, edges, pageInfo);
      }
    }
  }
  
  public static class Edge {
    
    /**
     * Every entry is flagged false, and the constructor checks all three of typename, cursor and
     * node.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.f("cursor", "cursor", null, false, Collections.emptyList()), p.e("node", "node", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final String cursor;
    
    public final Node node;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Edge(String typename, String cursor, Node node) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull((Object) cursor, (Object) "cursor == null");
      this.cursor = cursor;
      DisplayUtils.checkNotNull((Object) node, (Object) "node == null");
      this.node = node;
    }
    
    public r marshaller() {
      return new ProductsEdgeMarshaller(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.typename.equals(that.typename) && this.cursor.equals(that.cursor) && this.node.equals(that.node);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as Products, over typename, cursor and node; none of these
      // can be null here.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= node.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Edge{" + "__typename=" + typename + ", " + "cursor=" + cursor + ", " + "node=" + node + "}";
      }
      return stringCache;
    }
    
    public static final class EdgeMapper implements q<Edge> {
      
      public final Node.NodeMapper nodeMapper = new Node.NodeMapper();
      
      @Override
      public Edge a(s reader) {
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        final String cursor = realReader.d(FIELDS[1]);
        // The node object is read through a ConfigResponseReader built from this mapper and cast
        // to Node.
        final Node node = (Node) realReader.a(FIELDS[2], new ConfigResponseReader(this));
        return new Edge(typename, cursor, node);
      }
    }
  }
  
  public static class Node {
    
    /**
     * units is flagged false, unlike Products.edges, and the constructor checks it along with
     * typename and productType.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.f("productType", "productType", null, false, Collections.emptyList()), p.d("units", "units", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final ChatEntrySource productType;
    
    public final List<Unit> units;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Node(String typename, ChatEntrySource productType, List<Unit> units) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull((Object) productType, (Object) "productType == null");
      this.productType = productType;
      DisplayUtils.checkNotNull((Object) units, (Object) "units == null");
      this.units = units;
    }
    
    public r marshaller() {
      return new BlockedUsersMarshaller(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename) && this.productType.equals(that.productType) && this.units.equals(that.units);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= productType.hashCode();
        h *= 1000003;
        h ^= units.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Node{" + "__typename=" + typename + ", " + "productType=" + productType + ", " + "units=" + units + "}";
      }
      return stringCache;
    }
    
    public static final class NodeMapper implements q<Node> {
      
      public final Unit.UnitMapper unitMapper = new Unit.UnitMapper();
      
      @Override
      public Node a(s reader) {
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        final String productTypeRaw = realReader.d(FIELDS[1]);
        // A missing raw value becomes a null productType, which then goes to the constructor
        // check. A present value is converted by ChatEntrySource.fromValue, unlike Unit and
        // Privilege, which search the enum values inline.
        final ChatEntrySource productType = productTypeRaw != null ? ChatEntrySource.fromValue(productTypeRaw) : null;
        // The units list is read through an ItemListReader built from this mapper.
        final List<Unit> units = realReader.a(FIELDS[2], new ItemListReader(this));
        return new Node(typename, productType, units);
      }
    }
  }
  
  public static class Unit {
    
    /**
     * Seven descriptors whose indexes 0 to 6 are read in order by UnitMapper. The string entries
     * are read with d, privileges as a list, userCanPurchase with a, and amount with c.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.f("display", "display", null, false, Collections.emptyList()),
    p.d("privileges", "privileges", null, false, Collections.emptyList()),
    p.f("productId", "productId", null, false, Collections.emptyList()),
    p.a("userCanPurchase", "userCanPurchase", null, false, Collections.emptyList()),
    p.c("amount", "amount", null, false, Collections.emptyList()),
    p.f("unit", "unit", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final String display;
    
    public final List<Privilege> privileges;
    
    public final String productId;
    
    public final boolean userCanPurchase;
    
    public final int amount;
    
    public final LimitPeriod unit;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Unit(String typename, String display, List<Privilege> privileges, String productId, boolean userCanPurchase, int amount,
                LimitPeriod unit) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull((Object) display, (Object) "display == null");
      this.display = display;
      DisplayUtils.checkNotNull((Object) privileges, (Object) "privileges == null");
      this.privileges = privileges;
      DisplayUtils.checkNotNull((Object) productId, (Object) "productId == null");
      this.productId = productId;
      // userCanPurchase and amount are primitives, so they need no null check.
      this.userCanPurchase = userCanPurchase;
      this.amount = amount;
      DisplayUtils.checkNotNull((Object) unit, (Object) "unit == null");
      this.unit = unit;
    }
    
    public r marshaller() {
      return new ParamsWriter(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Unit) {
        Unit that = (Unit) o;
        return this.typename.equals(that.typename) && this.display.equals(that.display) && this.privileges.equals(that.privileges) && this.productId.equals(that.productId)
        && this.userCanPurchase == that.userCanPurchase && this.amount == that.amount && this.unit.equals(that.unit);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= display.hashCode();
        h *= 1000003;
        h ^= privileges.hashCode();
        h *= 1000003;
        h ^= productId.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false. amount is XORed in as its raw
        // int value.
        h ^= Boolean.valueOf(userCanPurchase).hashCode();
        h *= 1000003;
        h ^= amount;
        h *= 1000003;
        h ^= unit.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Unit{" + "__typename=" + typename + ", " + "display=" + display + ", " + "privileges=" + privileges + ", " + "productId="
        + productId + ", " + "userCanPurchase=" + userCanPurchase + ", " + "amount=" + amount + ", " + "unit=" + unit + "}";
      }
      return stringCache;
    }
    
    public static final class UnitMapper implements q<Unit> {
      
      public final Privilege.PrivilegeMapper privilegeMapper = new Privilege.PrivilegeMapper();
      
      @Override
      public Unit a(s reader) {
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        final String display = realReader.d(FIELDS[1]);
        final List<Privilege> privileges = realReader.a(FIELDS[2], new TopicMapperAdapter(this));
        final String productId = realReader.d(FIELDS[3]);
        // Both values are unboxed, so a null Boolean or Integer from the reader would raise
        // NullPointerException before the constructor runs.
        final boolean userCanPurchase = realReader.a(FIELDS[4]).booleanValue();
        final int amount = realReader.c(FIELDS[5]).intValue();
        final String unitRaw = realReader.d(FIELDS[6]);
        // For example, a unitRaw that equals some constant's code stops the loop at the first
        // match. A raw value matching no code leaves $UNKNOWN, and a null raw value leaves unit
        // null.
        LimitPeriod unit = null;
        if (unitRaw != null) {
          // Raw values without a matching constant map to $UNKNOWN
          unit = LimitPeriod.$UNKNOWN;
          for (LimitPeriod value : LimitPeriod.values()) {
            if (value.code.equals(unitRaw)) {
              unit = value;
              break;
            }
          }
        }
        return new Unit(typename, display, privileges, productId, userCanPurchase, amount, unit);
      }
    }
  }
  
  public static class Privilege {
    
    /**
     * Index order is 0 __typename, 1 privilegeType, 2 valid, matching the reads in
     * PrivilegeMapper.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.f("privilegeType", "privilegeType", null, false, Collections.emptyList()), p.a("valid", "valid", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final ChatEntryType privilegeType;
    
    public final boolean valid;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public Privilege(String typename, ChatEntryType privilegeType, boolean valid) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull((Object) privilegeType, (Object) "privilegeType == null");
      this.privilegeType = privilegeType;
      this.valid = valid;
    }
    
    public r marshaller() {
      return new ProfileFieldWriter(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Privilege) {
        Privilege that = (Privilege) o;
        return this.typename.equals(that.typename) && this.privilegeType.equals(that.privilegeType) && this.valid == that.valid;
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= privilegeType.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(valid).hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Privilege{" + "__typename=" + typename + ", " + "privilegeType=" + privilegeType + ", " + "valid=" + valid + "}";
      }
      return stringCache;
    }
    
    public static final class PrivilegeMapper implements q<Privilege> {
      
      @Override
      public Privilege a(s reader) {
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        final String privilegeTypeRaw = realReader.d(FIELDS[1]);
        // privilegeType stays null only when the raw string is null. The first constant whose code
        // matches wins.
        ChatEntryType privilegeType = null;
        if (privilegeTypeRaw != null) {
          // Raw values without a matching constant map to $UNKNOWN
          privilegeType = ChatEntryType.$UNKNOWN;
          for (ChatEntryType value : ChatEntryType.values()) {
            if (value.code.equals(privilegeTypeRaw)) {
              privilegeType = value;
              break;
            }
          }
        }
        // valid is read after privilegeType to keep FIELDS index order, and unboxing fails on a
        // null result.
        final boolean valid = realReader.a(FIELDS[2]).booleanValue();
        return new Privilege(typename, privilegeType, valid);
      }
    }
  }
  
  public static class PageInfo {
    
    /**
     * endCursor is the only entry flagged true, matching the constructor, which stores it
     * unchecked; hasNextPage is a required boolean.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()),
    p.f("endCursor", "endCursor", null, true, Collections.emptyList()), p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
    
    public final String typename;
    
    public final String endCursor;
    
    public final boolean hasNextPage;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public volatile transient boolean hashCodeComputed;
    
    public PageInfo(String typename, String endCursor, boolean hasNextPage) {
      DisplayUtils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      // endCursor may be null, which equals, hashCode and toString handle.
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }
    
    public r marshaller() {
      return new TopicMarshaller(this);
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        // Two null endCursors compare equal; a null and a non-null never do.
        return this.typename.equals(that.typename) && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor))
        && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null endCursor contributes 0 at this step instead of a string hash.
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "PageInfo{" + "__typename=" + typename + ", " + "endCursor=" + endCursor + ", " + "hasNextPage=" + hasNextPage + "}";
      }
      return stringCache;
    }
    
    public static final class PageInfoMapper implements q<PageInfo> {
      
      @Override
      public PageInfo a(s reader) {
        final e.b.a.e.f.a_2 realReader = (e.b.a.e.f.a_2) reader;
        final String typename = realReader.d(FIELDS[0]);
        // endCursor may come back null and is passed through unchanged, while hasNextPage is
        // unboxed and must be present.
        final String endCursor = realReader.d(FIELDS[1]);
        final boolean hasNextPage = realReader.a(FIELDS[2]).booleanValue();
        return new PageInfo(typename, endCursor, hasNextPage);
      }
    }
  }
}
