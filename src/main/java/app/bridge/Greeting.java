/*
 * Immutable greeting model, plus the mappers that build it from a response reader. GreetingMapper
 * reads the eleven FIELDS entries by index. It sends the nested from, to and reference objects to
 * nested mappers through FromFieldReader, ToFieldReader and MomentFieldReader, and maps the type
 * string onto ContentType2. The reference is a GreetingMomentInfo: an AsGreetingMomentInfo, or an
 * AsReferenceInfo as the fallback. Each value class null-checks its required fields in the
 * constructor and caches hashCode and toString lazily in transient volatile fields.
 */
package app.bridge;

import app.data.model.ContentType2;
import app.data.model.CustomType;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import java.util.Arrays;
import java.util.Collections;

public class Greeting implements e.b.a.a.e_2 {
  /**
   * Indices are shared with GreetingMapper, and entry i feeds constructor argument i, so adding or
   * reordering entries must be mirrored there. Entries whose fourth argument is true match the
   * reference-typed fields the constructor leaves unchecked.
   */
  public static final p[] FIELDS = new p[] {
          p.f("__typename", "__typename", null, false, Collections.emptyList()),
          p.f("content", "content", null, false, Collections.emptyList()),
          p.f("createdAt", "createdAt", null, true, Collections.emptyList()),
          p.e("from", "from", null, false, Collections.emptyList()),
          p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          p.a("readStatus", "readStatus", null, false, Collections.emptyList()),
          p.e("to", "to", null, false, Collections.emptyList()),
          p.f("updatedAt", "updatedAt", null, true, Collections.emptyList()),
          p.f("type", "type", null, true, Collections.emptyList()),
          p.e("reference", "reference", null, true, Collections.emptyList()),
          p.a("isPrivileged", "isPrivileged", null, true, Collections.emptyList())
          };
  
  public final String __typename;
  
  public final String content;
  
  public final String createdAt;
  
  public final From from;
  
  public final String id;
  
  public final boolean readStatus;
  
  public final To to;
  
  public final String updatedAt;
  
  /**
   * Null when the reader gives no type; an unrecognised label yields $UNKNOWN rather than null.
   */
  public final ContentType2 type;
  
  /**
   * Holds an AsGreetingMomentInfo or an AsReferenceInfo, as chosen by GreetingMomentInfoMapper, or
   * null.
   */
  public final GreetingMomentInfo reference;
  
  public final Boolean isPrivileged;
  
  public transient volatile String toString;
  
  public transient volatile int hashCode;
  
  /**
   * A separate flag is needed because a computed hash of 0 cannot be told from the unset default.
   * It is written after hashCode, so a thread that sees true also sees the stored value.
   */
  public transient volatile boolean hashCodeMemoized;
  
  static {
    Collections.unmodifiableList(Arrays.asList(new String[] { "Greeting" }));
  }
  
  public Greeting(String __typename, String content, String createdAt, From from, String id,
      boolean readStatus, To to, String updatedAt, ContentType2 type,
      GreetingMomentInfo reference, Boolean isPrivileged) {
    // Required fields are checked before assignment, so equals and hashCode call methods on them
    // without null tests; the remaining references may be null.
    DisplayUtils.checkNotNull(__typename, "__typename == null");this.__typename = __typename;DisplayUtils.checkNotNull(content, "content == null");this.content = content;this.createdAt = createdAt;DisplayUtils.checkNotNull(from, "from == null");this.from = from;DisplayUtils.checkNotNull(id, "id == null");this.id = id;this.readStatus = readStatus;DisplayUtils.checkNotNull(to, "to == null");this.to = to;this.updatedAt = updatedAt;this.type = type;this.reference = reference;this.isPrivileged = isPrivileged;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof Greeting) {
      Greeting that = (Greeting)o;
      // Required fields use plain equals; nullable fields match when both are null or when they
      // are equal.
      return (this.__typename.equals(that.__typename) && this.content
        .equals(that.content) && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt)) && this.from
        .equals(that.from) && this.id
        .equals(that.id) && this.readStatus == that.readStatus && this.to
        .equals(that.to) && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt)) && ((this.type == null) ? (that.type == null) : this.type.equals(that.type)) && ((this.reference == null) ? (that.reference == null) : this.reference.equals(that.reference)) && ((this.isPrivileged == null) ? (that.isPrivileged == null) : this.isPrivileged.equals(that.isPrivileged)));
    } 
    return false;
  }
  
  /**
   * Folds each field into h in declaration order by multiplying by 1000003 and XORing its hash,
   * with null fields contributing 0. For example, the first step gives h = 1000003 ^
   * __typename.hashCode(), and later products wrap on int overflow.
   */
  public int hashCode() {
    if (!this.hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.content.hashCode();
      h *= 1000003;
      h ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
      h *= 1000003;
      h ^= this.from.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.readStatus).hashCode();
      h *= 1000003;
      h ^= this.to.hashCode();
      h *= 1000003;
      h ^= (this.updatedAt == null) ? 0 : this.updatedAt.hashCode();
      h *= 1000003;
      h ^= (this.type == null) ? 0 : this.type.hashCode();
      h *= 1000003;
      h ^= (this.reference == null) ? 0 : this.reference.hashCode();
      h *= 1000003;
      h ^= (this.isPrivileged == null) ? 0 : this.isPrivileged.hashCode();
      // The value is stored before the flag is set; reversing these two writes would let another
      // thread return the unset 0.
      this.hashCode = h;
      this.hashCodeMemoized = true;
    } 
    return this.hashCode;
  }
  
  public String toString() {
    // Concurrent first calls may each build and store the string; the check-then-set needs no lock
    // because the fields it reads are final.
    if (this.toString == null)
      this.toString = "Greeting{__typename=" + this.__typename + ", content=" + this.content + ", createdAt=" + this.createdAt + ", from=" + this.from + ", id=" + this.id + ", readStatus=" + this.readStatus + ", to=" + this.to + ", updatedAt=" + this.updatedAt + ", type=" + this.type + ", reference=" + this.reference + ", isPrivileged=" + this.isPrivileged + "}"; 
    return this.toString;
  }
  
  /**
   * Turns a response reader into a Greeting. It holds one instance of each nested mapper, so the
   * FromFieldReader, ToFieldReader and MomentFieldReader callbacks it creates can reach them
   * through this object.
   */
  public static final class GreetingMapper implements q<Greeting> {
    public final Greeting.From.FromMapper fromMapper = new Greeting.From.FromMapper();
    
    public final Greeting.To.ToMapper toMapper = new Greeting.To.ToMapper();
    
    public final Greeting.GreetingMomentInfo.GreetingMomentInfoMapper referenceMapper = new Greeting.GreetingMomentInfo.GreetingMomentInfoMapper();
    
    @Override
    public Greeting a(s reader) {
      e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
      String typename = responseReader.d(Greeting.FIELDS[0]);
      String content = responseReader.d(Greeting.FIELDS[1]);
      String createdAt = responseReader.d(Greeting.FIELDS[2]);
      // A FromFieldReader is handed to the reader and calls back into fromMapper; the result is
      // cast to Greeting.From.
      Greeting.From from = (Greeting.From) responseReader.a(Greeting.FIELDS[3], new FromFieldReader(this));
      // The cast to p.c_2 throws ClassCastException unless FIELDS[4] is of that type; it is the
      // entry built with CustomType.ID.
      String id = (String) responseReader.a((p.c_2) Greeting.FIELDS[4]);
      boolean readStatus = responseReader.a(Greeting.FIELDS[5]);
      Greeting.To to = (Greeting.To) responseReader.a(Greeting.FIELDS[6], new ToFieldReader(this));
      String updatedAt = responseReader.d(Greeting.FIELDS[7]);
      // Read as a raw string first so it can be matched against ContentType2 labels below.
      String rawType = responseReader.d(Greeting.FIELDS[8]);
      ContentType2 type;
      if (rawType != null) {
        // raw values without a matching constant map to $UNKNOWN
        type = ContentType2.$UNKNOWN;
        // Linear scan in values() order: the first constant whose label equals rawType wins, and
        // the match is case-sensitive because String.equals is used.
        for (ContentType2 value : ContentType2.values()) {
          if (value.label.equals(rawType)) {
            type = value;
            break;
          }
        }
      } else {
        // An absent type stays null instead of becoming $UNKNOWN, so the two cases stay
        // distinguishable.
        type = null;
      }
      Greeting.GreetingMomentInfo reference = (Greeting.GreetingMomentInfo) responseReader.a(Greeting.FIELDS[9], new MomentFieldReader(this));
      Boolean isPrivileged = responseReader.a(Greeting.FIELDS[10]);
      return new Greeting(typename, content, createdAt, from, id, readStatus, to, updatedAt, type, reference, isPrivileged);
    }
  }
  
  /**
   * Nested object holding only __typename and id, both passed to checkNotNull in the constructor.
   */
  public static class From {
    /**
     * FromWriter and FromMapper both index this array and cast FIELDS[1] to p.c_2, so the order
     * and the CustomType.ID entry must stay.
     */
    public static final p[] FIELDS = new p[] { p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()) };
    
    public final String __typename;
    
    public final String id;
    
    public transient volatile String toString;
    
    public transient volatile int hashCode;
    
    public transient volatile boolean hashCodeMemoized;
    
    public From(String __typename, String id) {
      DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      DisplayUtils.checkNotNull(id, "id == null");
      this.id = id;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof From) {
        From that = (From)o;
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id));
      } 
      return false;
    }
    
    /**
     * Two-step fold: h = (1000003 ^ __typename.hashCode()) * 1000003 ^ id.hashCode(), wrapping on
     * overflow.
     */
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      } 
      return this.hashCode;
    }
    
    public String toString() {
      if (this.toString == null)
        this.toString = "From{__typename=" + this.__typename + ", id=" + this.id + "}"; 
      return this.toString;
    }
    
    /**
     * Returns a new FromWriter on each call; it reads this instance's final fields when invoked.
     */
    public r marshaller() {
      return new FromWriter(this);
    }
    
    public static final class FromMapper implements q<From> {
      @Override
      public Greeting.From a(s reader) {
        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        return new Greeting.From(responseReader
            .d(Greeting.From.FIELDS[0]), (String) responseReader
            .a((p.c_2)Greeting.From.FIELDS[1]));
      }
    }
  }
  
  /**
   * Same shape as From, but its marshaller returns an IdNameMarshaller instead of a FromWriter.
   */
  public static class To {
    public static final p[] FIELDS = new p[] { p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()) };
    
    public final String __typename;
    
    public final String id;
    
    public transient volatile String toString;
    
    public transient volatile int hashCode;
    
    public transient volatile boolean hashCodeMemoized;
    
    public To(String __typename, String id) {
      DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      DisplayUtils.checkNotNull(id, "id == null");
      this.id = id;
    }
    
    public r marshaller() {
      return new IdNameMarshaller(this);
    }
    
    /**
     * Only To instances can be equal here, so a From and a To with the same __typename and id are
     * never equal.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof To) {
        To that = (To)o;
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id));
      } 
      return false;
    }
    
    /**
     * Same fold as From.hashCode, so a From and a To with equal fields also hash equally.
     */
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      } 
      return this.hashCode;
    }
    
    public String toString() {
      if (this.toString == null)
        this.toString = "To{__typename=" + this.__typename + ", id=" + this.id + "}"; 
      return this.toString;
    }
    
    public static final class ToMapper implements q<To> {
      @Override
      public Greeting.To a(s reader) {
        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        return new Greeting.To(responseReader
            .d(Greeting.To.FIELDS[0]), (String) responseReader
            .a((p.c_2)Greeting.To.FIELDS[1]));
      }
    }
  }
  
  /**
   * Common type of the two reference shapes; the only shared operation is producing a writer
   * through marshaller.
   */
  public static interface GreetingMomentInfo {
    r marshaller();
    
    /**
     * Chooses the shape of Greeting.reference. It first asks the reader to resolve a
     * typename-conditioned field through GreetingMomentResolver. If that yields null, it reads the
     * same reader as an AsReferenceInfo.
     */
    public static final class GreetingMomentInfoMapper implements q<GreetingMomentInfo> {
      public final Greeting.AsGreetingMomentInfo.AsGreetingMomentInfoMapper asGreetingMomentInfoMapper = new Greeting.AsGreetingMomentInfo.AsGreetingMomentInfoMapper();
      
      public final Greeting.AsReferenceInfo.AsReferenceInfoMapper asReferenceInfoMapper = new Greeting.AsReferenceInfo.AsReferenceInfoMapper();
      
      @Override
      public Greeting.GreetingMomentInfo a(s reader) {
        p typenameField = p.b("__typename", "__typename", 
          Arrays.asList(new String[] { "GreetingMomentInfo" }));
        GreetingMomentResolver resolver = new GreetingMomentResolver(this);
        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        // GreetingMomentResolver never returns null, so a null here comes from responseReader.a
        // itself; that case falls through to the AsReferenceInfo path.
        Greeting.AsGreetingMomentInfo greetingMomentInfo = (Greeting.AsGreetingMomentInfo) responseReader.a(typenameField, resolver);
        if (greetingMomentInfo != null)
          return greetingMomentInfo; 
        // The fallback reads only __typename, so an AsReferenceInfo carries no id or thumbUrl.
        return this.asReferenceInfoMapper.a(responseReader);
      }
    }
  }
  
  /**
   * Full reference shape with __typename, id and thumbUrl, all required.
   */
  public static class AsGreetingMomentInfo implements GreetingMomentInfo {
    /**
     * AsGreetingMomentInfoMapper reads these by index, and FIELDS[1] is cast to p.c_2, so it must
     * stay the CustomType.ID entry.
     */
    public static final p[] FIELDS = new p[] { p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), p.f("thumbUrl", "thumbUrl", null, false, Collections.emptyList()) };
    
    public final String __typename;
    
    public final String id;
    
    public final String thumbUrl;
    
    public transient volatile String toString;
    
    public transient volatile int hashCode;
    
    public transient volatile boolean hashCodeMemoized;
    
    public AsGreetingMomentInfo(String __typename, String id, String thumbUrl) {
      DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      DisplayUtils.checkNotNull(id, "id == null");
      this.id = id;
      DisplayUtils.checkNotNull(thumbUrl, "thumbUrl == null");
      this.thumbUrl = thumbUrl;
    }
    
    @Override
    public r marshaller() {
      return new AsGreetingMomentInfoWriter(this);
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof AsGreetingMomentInfo) {
        AsGreetingMomentInfo that = (AsGreetingMomentInfo)o;
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.thumbUrl.equals(that.thumbUrl));
      } 
      return false;
    }
    
    /**
     * Three-step fold: h = ((1000003 ^ t) * 1000003 ^ i) * 1000003 ^ u, where t, i and u are the
     * hashes of __typename, id and thumbUrl.
     */
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.thumbUrl.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      } 
      return this.hashCode;
    }
    
    public String toString() {
      if (this.toString == null)
        this.toString = "AsGreetingMomentInfo{__typename=" + this.__typename + ", id=" + this.id + ", thumbUrl=" + this.thumbUrl + "}"; 
      return this.toString;
    }
    
    public static final class AsGreetingMomentInfoMapper implements q<AsGreetingMomentInfo> {
      @Override
      public Greeting.AsGreetingMomentInfo a(s reader) {
        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        String typename = responseReader.d(Greeting.AsGreetingMomentInfo.FIELDS[0]);
        String id = (String) responseReader.a((p.c_2) Greeting.AsGreetingMomentInfo.FIELDS[1]);
        String thumbUrl = responseReader.d(Greeting.AsGreetingMomentInfo.FIELDS[2]);
        return new Greeting.AsGreetingMomentInfo(typename, id, thumbUrl);
      }
    }
  }
  
  /**
   * Minimal reference shape carrying only __typename, produced by the fallback path of
   * GreetingMomentInfoMapper.
   */
  public static class AsReferenceInfo implements GreetingMomentInfo {
    public static final p[] FIELDS = new p[] { p.f("__typename", "__typename", null, false, Collections.emptyList()) };
    
    public final String __typename;
    
    public transient volatile String toString;
    
    public transient volatile int hashCode;
    
    public transient volatile boolean hashCodeMemoized;
    
    public AsReferenceInfo(String __typename) {
      DisplayUtils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
    }
    
    @Override
    public r marshaller() {
      return new AsReferenceInfoWriter(this);
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof AsReferenceInfo) {
        AsReferenceInfo that = (AsReferenceInfo)o;
        // Equality rests on __typename alone, so any two instances with the same typename are
        // equal.
        return this.__typename.equals(that.__typename);
      } 
      return false;
    }
    
    /**
     * Single-step fold: h = 1000003 ^ __typename.hashCode().
     */
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      } 
      return this.hashCode;
    }
    
    public String toString() {
      if (this.toString == null)
        this.toString = "AsReferenceInfo{__typename=" + this.__typename + "}"; 
      return this.toString;
    }
    
    public static final class AsReferenceInfoMapper implements q<AsReferenceInfo> {
      @Override
      public Greeting.AsReferenceInfo a(s reader) {
        String typename = ((e.b.a.e.f.a_2) reader).d(Greeting.AsReferenceInfo.FIELDS[0]);
        return new Greeting.AsReferenceInfo(typename);
      }
    }
  }
}
