/*
 * Immutable value holding a payment number, a success flag and a product id, read by
 * PayResponseMapper in FIELDS order and written by PayResponseWriter. The constructor null-checks
 * __typename and productId, while paymentNo may be null, and equals and hashCode follow that
 * split. hashCode and toString are computed on first use and cached in transient volatile fields.
 */
package app.bridge;

import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.s;
import java.util.Arrays;
import java.util.Collections;

public class PayResponse implements e.b.a.a.e_2 {
  /**
   * PayResponseMapper and PayResponseWriter rely on this index order; reordering entries swaps
   * which value goes to which field.
   */
  public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()), 
          p.f("paymentNo", "paymentNo", null, true, Collections.emptyList()), 
          p.a("success", "success", null, false, Collections.emptyList()), 
          p.f("productId", "productId", null, false, Collections.emptyList())
          };
  
  /**
   * Holds the __typename value; only the Java name differs, and FIELDS[0] still uses "__typename".
   */
  public final String typeName;
  
  public final String paymentNo;
  
  public final boolean success;
  
  public final String productId;
  
  public transient volatile String memoizedToString;
  
  public transient volatile int memoizedHashCode;
  
  /**
   * A separate flag is needed because 0 is a valid hash. It is set only after memoizedHashCode is
   * stored, so a thread that sees true also sees the value.
   */
  public transient volatile boolean hashCodeMemoized;
  
  static {
    Collections.unmodifiableList(Arrays.asList(new String[] { "PayResponse" }));
  }
  
  public PayResponse(String __typename, String paymentNo, boolean success, String productId) {
    DisplayUtils.checkNotNull(__typename, "__typename == null");
    this.typeName = __typename;
    this.paymentNo = paymentNo;
    this.success = success;
    DisplayUtils.checkNotNull(productId, "productId == null");
    this.productId = productId;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof PayResponse) {
      PayResponse that = (PayResponse)o;
      return (this.typeName
        .equals(that.typeName) && ((this.paymentNo == null) ? (that.paymentNo == null) : this.paymentNo.equals(that.paymentNo)) && this.success == that.success && this.productId
        .equals(that.productId));
    } 
    return false;
  }
  
  /**
   * A null paymentNo contributes 0, so its XOR step leaves h unchanged; products wrap on int
   * overflow.
   */
  public int hashCode() {
    if (!this.hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typeName.hashCode();
      h *= 1000003;
      h ^= (this.paymentNo == null) ? 0 : this.paymentNo.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.success).hashCode();
      h *= 1000003;
      h ^= this.productId.hashCode();
      this.memoizedHashCode = h;
      this.hashCodeMemoized = true;
    } 
    return this.memoizedHashCode;
  }
  
  public String toString() {
    if (this.memoizedToString == null)
      this.memoizedToString = "AcmePayResponse{__typename=" + this.typeName + ", paymentNo=" + this.paymentNo + ", success=" + this.success + ", productId=" + this.productId + "}"; 
    return this.memoizedToString;
  }
  
  public static final class PayResponseMapper implements q<PayResponse> {
    @Override
    public PayResponse a(s reader) {
      e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
      String typename = responseReader.d(PayResponse.FIELDS[0]);
      String paymentNo = responseReader.d(PayResponse.FIELDS[1]);
      boolean success = responseReader.a(PayResponse.FIELDS[2]);
      String productId = responseReader.d(PayResponse.FIELDS[3]);
      return new PayResponse(typename, paymentNo, success, productId);
    }
  }
}
