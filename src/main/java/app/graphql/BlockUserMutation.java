/*
 * Describes the blockUser mutation for one user id. The constructor wraps the id in Variables, and
 * the overridden accessors return the document text, those variables, a fresh result mapper and
 * the shared operation name. Data.DataMapper reads the boolean result into Data, and
 * BlockUserDataMarshaller writes it back the other way. Data.PROPERTIES binds the field's userId
 * argument to the variable named uid, so that name must stay equal to the one in QUERY_DOCUMENT
 * and the key Variables puts in its map.
 */
package app.graphql;

import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BlockUserMutation implements e.b.a.a.j_2 {
  /**
   * The regex turns each whitespace character plus any spaces after it into one space, so the text
   * becomes "mutation blockUser($uid:ID!) { blockUser(userId: $uid) }" on a single line.
   */
  public static final String QUERY_DOCUMENT = ("mutation blockUser($uid:ID!) {\n"
      + "  blockUser(userId: $uid)\n"
      + "}").replaceAll("\\s *", " ");

  public static final e.b.a.a.m_2 OPERATION_NAME = new BlockUserOperationName();

  public final BlockUserMutation.Variables variables;

  public BlockUserMutation(String uid) {
    // uid is checked here, before Variables is built, because Variables stores whatever it is
    // given without a check.
    AppContext.DisplayUtils.checkNotNull(uid, "uid == null");
    variables = new BlockUserMutation.Variables(uid);
  }

  @Override
  public String a() {
    return "50284d8ad57b6b2b989a6d3095d79102732ed56ec993d6ca1daedb02e2f37804";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  @Override
  public q<BlockUserMutation.Data> b() {
    return new BlockUserMutation.Data.DataMapper();
  }

  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (BlockUserMutation.Data) data;
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static BlockUserMutation.Builder builder() {
    return new BlockUserMutation.Builder();
  }

  public static final class Builder {
    public String uid;
  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] PROPERTIES;

    static {
      Map<String, Object> arguments = new HashMap<>(1);
      // Describes the argument as userId -> {kind: Variable, variableName: uid}, which points the
      // field argument at the operation variable rather than at a literal value.
      Map<String, Object> userIdArgument = new HashMap<>(2);
      userIdArgument.put("kind", "Variable");
      userIdArgument.put("variableName", "uid");
      arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
      PROPERTIES = new p[] {
        p.a("blockUser", "blockUser", Collections.unmodifiableMap(arguments), false, Collections.emptyList())
      };
    }

    public final boolean blockUser;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public Data(boolean blockUser) {
      this.blockUser = blockUser;
    }

    @Override
    public r a() {
      return new BlockUserDataMarshaller(this);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BlockUserMutation.Data) {
        BlockUserMutation.Data that = (BlockUserMutation.Data) o;
        return this.blockUser == that.blockUser;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: for blockUser true, h = 1000003 ^ 1231 = 1001100; for false, h = 1000003 ^ 1237
        // = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(blockUser).hashCode();
        // The value is stored before the flag is set; both fields are volatile, so a thread that
        // sees hashCodeComputed true also sees the stored hash.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "blockUser=" + blockUser
            + "}";
      }
      return toStringCache;
    }

    public static final class DataMapper implements q {
      @Override
      public Object a(s responseReader) {
        // Reads with PROPERTIES[0], the same descriptor BlockUserDataMarshaller writes with, so
        // reading and writing stay paired.
        boolean blockUser = ((e.b.a.e.f.a_2) responseReader).a(PROPERTIES[0]);
        return new BlockUserMutation.Data(blockUser);
      }
    }
  }

  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final String uid;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String uid) {
      this.uid = uid;
      // b() wraps this map in a read-only view rather than copying it.
      this.valueMap.put("uid", uid);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e.b.a.a.g_2 a() {
      return new UidFieldMarshaller(Variables.this);
    }
  }
}
