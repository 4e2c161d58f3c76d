/*
 * Defines a GraphQL mutation that sends a ProductInfo as the input variable and reads back a
 * payment response. The constructor stores the input in Variables, whose value map and
 * InputMarshaller supply the variables, while c() supplies the compacted query text. Responses are
 * read by Data.Mapper, which reads the payVerifyConsumption field, then by
 * PayVerifyConsumption.Mapper, which reads __typename and then the fragment data into a Fragments
 * that wraps a PayResponse. Each response class builds its toString and hashCode lazily and caches
 * them in volatile fields.
 */
package app.graphql;

import app.bridge.PayResponse;
import app.data.model.ProductInfo;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In QUERY_DOCUMENT the regex \s * matches one whitespace character plus any spaces after it, so
 * "{\n  payVerifyConsumption" becomes "{ payVerifyConsumption" and the whole document ends up on
 * one line.
 */
public final class PayVerifyConsumptionMutation implements e.b.a.a.j_2 {
  // whitespace runs are collapsed before the document is sent
  public static final String QUERY_DOCUMENT = ("mutation payVerifyConsumption($input:PayVerifyInput!) {\n"
      + "  payVerifyConsumption(payVerifyInput: $input) {\n"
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
  
  /**
   * A single shared instance, returned by name() for every mutation object.
   */
  public static final e.b.a.a.m_2 OPERATION_NAME = new PayVerifyConsumptionOperationName();
  
  public final Variables variables;
  
  public PayVerifyConsumptionMutation(ProductInfo input) {
    // The input is checked before Variables is built, so the value map never gets a null input
    // from this constructor.
    DisplayUtils.checkNotNull(input, "input == null");
    variables = new Variables(input);
  }
  
  @Override
  public String a() {
    // The same fixed string is returned for every instance, whatever the variables hold.
    return "f0a3af4a89f65c3cea7f34b4fc22d032f987f01a6d97d84598b39742055543f4";
  }
  
  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    // Only a cast: an argument that is not a Data throws ClassCastException.
    return (Data) data;
  }
  
  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }
  
  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }
  
  @Override
  public q<Data> b() {
    // A new mapper is made on each call, so mappers are never shared between parses.
    return new Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    public ProductInfo input;
  }
  
  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final ProductInfo input;
    
    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    public Variables(ProductInfo input) {
      this.input = input;
      // The key "input" matches $input in QUERY_DOCUMENT and the variableName used in Data.FIELDS.
      valueMap.put("input", input);
    }
    
    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public e.b.a.a.g_2 a() {
      return new InputMarshaller(this);
    }
  }
  
  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;
    
    static {
      // Builds the single response field payVerifyConsumption, whose argument payVerifyInput is a
      // Variable reference to "input", mirroring payVerifyConsumption(payVerifyInput: $input) in
      // the query text.
      p[] fields = new p[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArgument = new HashMap<>(2);
      inputArgument.put("kind", "Variable");
      inputArgument.put("variableName", "input");
      arguments.put("payVerifyInput", Collections.unmodifiableMap(inputArgument));
      fields[0] = p.e("payVerifyConsumption", "payVerifyConsumption", Collections.unmodifiableMap(arguments), false,
          Collections.emptyList());
      FIELDS = fields;
    }
    
    public final PayVerifyConsumption payVerifyConsumption;
    
    /**
     * These three fields cache toString and hashCode; volatile makes a value written by one thread
     * visible to others, and a race only recomputes the same result.
     */
    public transient volatile String $toString;
    
    public transient volatile int $hashCode;
    
    public transient volatile boolean $hashCodeMemoized;
    
    public Data(PayVerifyConsumption payVerifyConsumption) {
      // Data always holds a non-null payVerifyConsumption, so equals and hashCode can call into it
      // without null checks.
      DisplayUtils.checkNotNull(payVerifyConsumption, "payVerifyConsumption == null");
      this.payVerifyConsumption = payVerifyConsumption;
    }

    public PayVerifyConsumption payVerifyConsumption() {
      return payVerifyConsumption;
    }
    
    @Override
    public r a() {
      return new NestedObjectMarshaller2(this);
    }
    
    @Override
    public String toString() {
      // Built on the first call and then reused; the field is final, so the cached text stays
      // correct.
      if ($toString == null)
        $toString = "Data{"
          + "payVerifyConsumption=" + payVerifyConsumption
          + "}";
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Data) {
        Data that = (Data)o;
        return this.payVerifyConsumption.equals(that.payVerifyConsumption);
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // $hashCode is written before the flag, so a thread that sees the flag set also sees the
      // hash. Example: if payVerifyConsumption.hashCode() is 5, then h = 1 * 1000003 = 1000003,
      // and 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.payVerifyConsumption.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      } 
      return $hashCode;
    }
    
    public static final class Mapper implements q {
      public final PayVerifyConsumption.Mapper payVerifyConsumptionFieldMapper = new PayVerifyConsumption.Mapper();
      
      @Override
      public Object a(s reader) {
        // FIELDS[0] is the payVerifyConsumption field; the object reader gets this mapper, and the
        // Data constructor then rejects a null result.
        p field = FIELDS[0];
        PayVerifyConsumptionDataReader objectReader = new PayVerifyConsumptionDataReader(this);
        PayVerifyConsumption payVerifyConsumption = (PayVerifyConsumption) ((e.b.a.e.f.a_2) reader).a(field, objectReader);
        return new Data(payVerifyConsumption);
      }
    }
  }
  
  public static class PayVerifyConsumption {
    /**
     * Index 0 is the __typename string field; index 1 is built by p.a with the single type name
     * PayResponse, the type the fragment in QUERY_DOCUMENT is declared on.
     */
    public static final p[] FIELDS = new p[] {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[] { "PayResponse" }))};
    
    public final String __typename;
    
    public final Fragments fragments;
    
    public transient volatile String $toString;
    
    public transient volatile int $hashCode;
    
    public transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both values must be non-null; equals and hashCode dereference them directly.
     */
    public PayVerifyConsumption(String __typename, Fragments fragments) {
      DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Fragments payments() {
      return fragments;
    }
    
    public static Fragments fragments(PayVerifyConsumption payVerifyConsumption) {
      return payVerifyConsumption.fragments;
    }
    
    public r marshaller() {
      return new PayVerifyConsumptionMarshaller(this);
    }
    
    @Override
    public String toString() {
      if ($toString == null)
        $toString = "PayVerifyConsumption{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof PayVerifyConsumption) {
        PayVerifyConsumption that = (PayVerifyConsumption)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: h = 1000003 ^ typename hash, then h *= 1000003 (int overflow wraps around),
        // then h ^= fragments hash, so both fields affect the result.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      } 
      return $hashCode;
    }
    
    public static final class Mapper implements q<PayVerifyConsumption> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      
      @Override
      public PayVerifyConsumption a(s reader) {
        p typenameField = FIELDS[0];
        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        // __typename is read first through FIELDS[0], then the fragment data through FIELDS[1], in
        // the same order as the FIELDS array.
        String __typename = responseReader.d(typenameField);
        // PayResultFactory receives this mapper and builds the Fragments; the constructor below
        // rejects a null __typename or null fragments.
        Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new PayResultFactory(this));
        return new PayVerifyConsumption(__typename, fragments);
      }
    }
    
    public static class Fragments {
      public final PayResponse payResponse;
      
      public transient volatile String $toString;
      
      public transient volatile int $hashCode;
      
      public transient volatile boolean $hashCodeMemoized;
      
      public Fragments(PayResponse payResponse) {
        // The message says olaaPayResponse, the name the accessor below uses for this value.
        DisplayUtils.checkNotNull(payResponse, "olaaPayResponse == null");
        this.payResponse = payResponse;
      }

      public PayResponse olaaPayResponse() {
        return payResponse;
      }
      
      public r marshaller() {
        return new PayVerifyFragmentsMarshaller(this);
      }
      
      @Override
      public String toString() {
        if ($toString == null)
          $toString = "Fragments{"
            + "olaaPayResponse=" + payResponse
            + "}";
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.payResponse.equals(that.payResponse);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // Uses the same memoized scheme as Data: 1000003 XOR the payResponse hash, cached after
        // the first call.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.payResponse.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        } 
        return $hashCode;
      }
      
      /**
       * Holds only a PayResponse mapper, created once for each Fragments.Mapper instance.
       */
      public static final class Mapper implements e.b.a.a.d_2<Fragments> {
        public final PayResponse.PayResponseMapper payResponseFieldMapper = new PayResponse.PayResponseMapper();
      }
    }
  }
}
