/*
 * Describes the getSayHiRemainTimes query, which takes no variables and asks for one integer,
 * greetingRemainTimes. b() supplies a GreetingDataMapper that reads the single FIELDS entry into
 * an immutable GreetingData. GreetingData caches its toString and hashCode after the first call,
 * which holds up only because its one field is final.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;

public final class GetSayHiRemainTimesQuery2 implements e.b.a.a.n_2 {
    public static final String OPERATION_ID = "131faf623db056004a134774d4fac448a089ac956c1d66722d1830f1ae96f57e";
    // Line breaks and indentation are collapsed into single spaces
    public static final String QUERY_DOCUMENT = ("query getSayHiRemainTimes {\n"
            + "  greetingRemainTimes\n"
            + "}").replaceAll("\\s *", " ");
    public static final e.b.a.a.m_2 OPERATION_NAME = new GetSayHiRemainTimesQuery2OperationName();
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

      public static Builder builder() {
            return new Builder();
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
   * Casts the operation data to GreetingData, so any other implementation throws
   * ClassCastException here.
   */
  @Override public Object a(e.b.a.a.k_2.a_2 operation) {
    return (GreetingData) operation;
  }

  @Override public q<GreetingData> b() {
        return new GreetingData.GreetingDataMapper();
  }

  @Override public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    public GetSayHiRemainTimesQuery2 build() {
      return new GetSayHiRemainTimesQuery2();
    }
  }

  public static class GreetingData implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS = new p[] {
        p.c("greetingRemainTimes", "greetingRemainTimes", null, false, Collections.emptyList())
    };

    public final int greetingRemainTimes;

    /**
     * These three fields hold the toString and hashCode caches. They are transient, so
     * serialization skips them, and volatile, so a value cached by one thread is visible to
     * others. Two threads racing on a first call just compute the same value twice.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

      public GreetingData(int greetingRemainTimes) {
        this.greetingRemainTimes = greetingRemainTimes;
    }

    public int getGreetingRemainTimes() {
      return this.greetingRemainTimes;
    }

    @Override public r a() {
            return new GreetingDataMarshaller(this);
    }

    @Override public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Data{");
        sb.append("greetingRemainTimes=").append(this.greetingRemainTimes);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return this.cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GreetingData) {
        GreetingData that = (GreetingData) o;
        return this.greetingRemainTimes == that.greetingRemainTimes;
      }
      return false;
    }

    @Override public int hashCode() {
      // The cache is marked filled by hashCodeComputed rather than a zero check, so a hash that
      // happens to be 0 is not recomputed.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Example: for a count of 5, h is 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006, since
        // the low bits 011 XOR 101 give 110.
        h ^= greetingRemainTimes;
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class GreetingDataMapper implements q {

      @Override
      public Object a(s s) {
          // Reads FIELDS[0] with c on the reader cast to e.b.a.e.f.a_2, and passes the result
          // straight to the int constructor.
          return new GreetingData(((e.b.a.e.f.a_2) s).c(FIELDS[0]));
      }
    }
  }
}
