/*
 * Describes the shareApp mutation, which sends two required string variables and reads back one
 * boolean. The constructor passes both values to checkNotNull and stores them in Variables, whose
 * map and ShareAppVariablesWriter both use the key "from_". Data.FIELDS maps the field argument
 * "from" to that same variable name, so these three places must be renamed together. DataMapper
 * reads the boolean into Data, and Data.a() returns a BooleanFieldWriter2 to write it back.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static common.util.DisplayUtils.checkNotNull;

public final class ShareAppMutation implements e.b.a.a.j_2 {
  // Whitespace runs are collapsed to a single space.
  public static final String QUERY_DOCUMENT = ("mutation shareApp($from_:String!, $info:String!) {\n" +
      "  shareApp(from: $from_, info: $info)\n" +
      "}").replaceAll("\\s *", " ");

  /**
   * A single shared instance, so every ShareAppMutation reports the name shareApp.
   */
  public static final e.b.a.a.m_2 OPERATION = new e.b.a.a.m_2() {
    @Override public String name() {
      return "shareApp";
    }
  };

  public final ShareAppMutation.Variables variables;

  public ShareAppMutation(String from, String info) {
    checkNotNull(from, "from_ == null");
    checkNotNull(info, "info == null");
    variables = new Variables(from, info);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fixed string constant, the same for every instance and independent of the variables.
   */
  @Override public String a() {
    return "67227466032bf4b1556058cdfee5ba3cb95e97ec562a8ce8d9908c4a52794eed";
  }

  @Override public String c() {
    return QUERY_DOCUMENT;
  }

  @Override public Object a(e.b.a.a.k_2.a_2 data) {
    return (Data) data;
  }

  @Override public e.b.a.a.m_2 name() {
    return OPERATION;
  }

  @Override public q<Data> b() {
    return new Data.DataMapper();
  }

  @Override public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final String from;

    public final String info;

    /**
     * LinkedHashMap keeps from_ ahead of info; b() exposes it only as a read-only view.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String from, String info) {
      this.from = from;
      this.info = info;
      this.valueMap.put("from_", from);
      this.valueMap.put("info", info);
    }

    @Override public e.b.a.a.g_2 a() {
      return new ShareAppVariablesWriter(this);
    }

    @Override public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;

    static {
      // The arguments refer to variables by name: the field argument "from" points at variable
      // "from_", and "info" points at "info".
      Map arguments = new HashMap<>(2);
      Map fromArgument = new HashMap<>(2);
      fromArgument.put("kind", "Variable");
      fromArgument.put("variableName", "from_");
      arguments.put("from", Collections.unmodifiableMap(fromArgument));
      Map infoArgument = new HashMap<>(2);
      infoArgument.put("kind", "Variable");
      infoArgument.put("variableName", "info");
      arguments.put("info", Collections.unmodifiableMap(infoArgument));
      FIELDS = new p[] {
        p.a("shareApp", "shareApp", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
      };
    }

    public final boolean shareApp;

    /**
     * Lazy caches; the memo flag lets a hash equal to 0 still count as computed.
     */
    public volatile transient String $toString;

    public volatile transient int $hashCode;

    public volatile transient boolean $hashCodeMemoized;

    public Data(boolean shareApp) {
      this.shareApp = shareApp;
    }

    @Override public r a() {
      return new BooleanFieldWriter2(this);
    }

    public boolean getShareApp() {
      return this.shareApp;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.shareApp == that.shareApp;
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so h ends as 1000003 ^ 1231 =
        // 1001100 or 1000003 ^ 1237 = 1001110.
        h ^= Boolean.valueOf(shareApp).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "shareApp=" + shareApp
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements q {
      @Override public Object a(s reader) {
        // Reads the only FIELDS entry, which is declared with the arguments built above.
        final boolean shareApp = ((e.b.a.e.f.a_2) reader).a(Data.FIELDS[0]);
        return new Data(shareApp);
      }
    }
  }

  public static final class Builder {
    public String from;

    public String info;
  }
}
