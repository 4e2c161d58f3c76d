/*
 * Defines the viewTopic mutation, which sends one required topicId variable and reads back a
 * single boolean. The constructor, or Builder.build(), wraps the id in Variables, whose ordered
 * map is exposed read-only by b() and whose a() returns a TopicIdArgWriter. Data.DataMapper reads
 * the boolean from entry 0 of $responseFields, and Data caches its toString and hashCode on first
 * use.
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

public final class ViewTopicMutation implements e.b.a.a.j_2 {
  // Whitespace runs are collapsed before the document is sent.
  public static final String operationDefinition = ("mutation viewTopic($topicId:ID!) {\n"
      + "  viewTopic(topicId: $topicId)\n"
      + "}").replaceAll("\\s *", " ");

  public static final e.b.a.a.m_2 OPERATION_NAME = new ViewTopicName();

  /**
   * Built once in the constructor and returned by d().
   */
  public final Variables variables;

  /**
   * Builder.build() also ends up here, so an unset topicId goes through the same c.A.N.a call.
   */
  public ViewTopicMutation(String topicId) {
    c.A.N.a(topicId, "topicId == null");
    variables = new Variables(topicId);
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String c() {
    return operationDefinition;
  }

  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (ViewTopicMutation.Data) data;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  @Override
  public String a() {
    // A fixed hex constant, identical for every instance whatever the topicId is.
    return "cfccf646a761c07c31dc9d49d6da1606de723311917fa82c6d4aef84069c4ba7";
  }

  @Override
  public q<ViewTopicMutation.Data> b() {
    return new Data.DataMapper();
  }

  public static ViewTopicMutation.Builder builder() {
    return new ViewTopicMutation.Builder();
  }

  public static final class Builder {
    /**
     * Null until topicId(...) is called; build() passes on whatever value it holds.
     */
    public String topicId;

    public Builder topicId(String topicId) {
      this.topicId = topicId;
      return this;
    }

    public ViewTopicMutation build() {
      return new ViewTopicMutation(topicId);
    }
  }

  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final String topicId;

    /**
     * A LinkedHashMap keeps the variables in insertion order, and transient keeps the map out of
     * Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String topicId) {
      this.topicId = topicId;
      this.valueMap.put("topicId", topicId);
    }

    @Override
    public Map<String, Object> b() {
      // A read-only view over valueMap, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public e.b.a.a.g_2 a() {
      return new TopicIdArgWriter(this);
    }
  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] $responseFields;

    static {
      // Builds the argument map for the viewTopic field: topicId is declared as kind Variable
      // pointing at the variable named topicId, and both maps are wrapped as unmodifiable.
      p[] fields = new p[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> topicIdArgument = new HashMap<>(2);
      topicIdArgument.put("kind", "Variable");
      topicIdArgument.put("variableName", "topicId");
      arguments.put("topicId", Collections.unmodifiableMap(topicIdArgument));
      fields[0] = p.a("viewTopic", "viewTopic", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
      $responseFields = fields;
    }

    public final boolean viewTopic;

    public Data(boolean viewTopic) {
      this.viewTopic = viewTopic;
    }

    @Override
    public r a() {
      // Returns a new FlagWriter wrapping this object.
      return new FlagWriter(this);
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
            + "viewTopic=" + viewTopic
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ViewTopicMutation.Data) {
        ViewTopicMutation.Data that = (ViewTopicMutation.Data) o;
        return this.viewTopic == that.viewTopic;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true result hashes to
        // 1000003 ^ 1231 = 1001100 and a false one to 1001110.
        h ^= Boolean.valueOf(viewTopic).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements q {
      @Override
      public Object a(s reader) {
        // Entry 0 is read straight into a primitive boolean, matching the mutation's single
        // boolean result.
        boolean viewTopic = reader.a($responseFields[0]);
        return new ViewTopicMutation.Data(viewTopic);
      }
    }
  }
}
