/*
 * Defines the unblockUser GraphQL mutation, which sends one user ID and gets back a single
 * boolean. The constructor stores the uid in Variables, which keeps it both as a field and in an
 * ordered map that callers see read-only. Data.Mapper reads the boolean response field and wraps
 * it in an immutable Data, whose hashCode and toString are computed once and cached.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.j_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import common.util.DisplayUtils;

public final class UnblockUserMutation    implements   j_2 {
      // Whitespace runs in the document are collapsed to single spaces
      public static final String MUTATION_DOCUMENT = ("mutation unblockUser($uid:ID!) {\n"
      + "  unblockUser(userId: $uid)\n"
      + "}").replaceAll("\\s *", " ");

      public static final m_2 OPERATION_NAME = new UnblockUserOperationName();

      public final UnblockUserMutation.Variables variables;

      public UnblockUserMutation(String uid) {
        DisplayUtils.a(uid, "uid == null");
        this.variables = new UnblockUserMutation.Variables(uid);
      }

      @Override
      public String a() {
        // Returns a fixed identifier string for this operation, independent of uid.
        return "c6a882eebd5510d27ea69e20808298cb19173cf3ccbca45750c1ded3c6404555";
      }

      @Override
      public String c() {
        return MUTATION_DOCUMENT;
      }

      @Override
      public m_2 name() {
        return OPERATION_NAME;
      }

      @Override
      public UnblockUserMutation.Data a(k_2.a_2 data) {
        // A cast only, so response data of any other class throws ClassCastException.
        return (UnblockUserMutation.Data) data;
      }

      @Override
      public q<UnblockUserMutation.Data> b() {
        // Returns a new mapper on every call.
        return new UnblockUserMutation.Data.Mapper();
      }

      @Override
      public k_2.b_2 d() {
        return variables;
      }

      public static UnblockUserMutation.Builder builder() {
        return new UnblockUserMutation.Builder();
      }

      public static final class Builder {
        public String uid;
      }

      public static final class Variables extends k_2.b_2 {
        public final String uid;

        /**
         * Ordered so the variable map keeps insertion order. Being transient means only uid takes
         * part in Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(String uid) {
          this.uid = uid;
          valueMap.put("uid", uid);
        }

        @Override
        public g_2 a() {
          // Variables.this is the enclosing instance, and each call creates a new UidWriter over
          // it.
          return new UidWriter(Variables.this);
        }

        @Override
        public Map<String, Object> b() {
          // A read-only view, so attempts to modify it throw UnsupportedOperationException.
          return Collections.unmodifiableMap(valueMap);
        }
      }

      public static class Data implements k_2.a_2 {
          public static final p[] FIELDS;

          static {
            // Binds the userId argument of unblockUser to the $uid variable, matching
            // unblockUser(userId: $uid) in MUTATION_DOCUMENT.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> userId = new HashMap<>(2);
            userId.put("kind", "Variable");
            userId.put("variableName", "uid");
            arguments.put("userId", Collections.unmodifiableMap(userId));
            FIELDS = new p[] {
              p.a("unblockUser", "unblockUser", Collections.unmodifiableMap(arguments), false,
              Collections.emptyList())
            };
          }

      
          /**
           * Holds the boolean returned for the unblockUser field. The constructor parameter and
           * the toString label use the name unblockUser.
           */
          public final boolean unblocked;

          public transient volatile String cachedToString;

          public transient volatile int cachedHashCode;

          public transient volatile boolean hashCodeComputed;

          public Data(boolean unblockUser) {
            this.unblocked = unblockUser;
          }

          @Override
          public r a() {
            return new FlagMarshaller(this);
          }

          public static final class Mapper    implements   q<UnblockUserMutation.Data> {
            @Override public UnblockUserMutation.Data a(s reader) {
              // Unboxes the read value with booleanValue(), so a null read throws
              // NullPointerException here rather than producing false.
              final boolean unblockUser = reader.a(FIELDS[0]).booleanValue();
              return new UnblockUserMutation.Data(unblockUser);
            }
          }

          @Override
          public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof UnblockUserMutation.Data) {
              UnblockUserMutation.Data that = (UnblockUserMutation.Data) o;
              return (this.unblocked==that.unblocked);
            }
            return false;
          }

          @Override
          public int hashCode() {
            // Computed only once: 1 * 1000003 is XORed with 1231 for true or 1237 for false, the
            // constants Boolean.hashCode uses. This gives 1001100 for true and 1001110 for false.
            if (!hashCodeComputed) {
              int hec = 1;
              hec *= 1000003;
              hec ^= unblocked ? 1231 : 1237;
              cachedHashCode = hec;
              hashCodeComputed = true;
            }
            return cachedHashCode;
          }

          @Override
          public String toString() {
            // The field is final, so the string built on the first call stays correct; for
            // example, it reads Data{unblockUser=true}.
            if (cachedToString == null) {
              cachedToString = "Data{"
                + "unblockUser=" + unblocked
                + "}";
            }
            return cachedToString;
          }

       
      }
}
