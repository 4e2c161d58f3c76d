/*
 * Describes the addUserProfile mutation: it holds the query text, a fixed id, the operation name
 * and variables built from one ProfileInfo, and hands out a mapper that turns the response into
 * typed objects. A request is made by passing a ProfileInfo to the constructor or the Builder, and
 * the value is stored under the key input so it binds to $input in the document. On the response
 * side AddUserProfileDataMapper reads the updateUser field into an UpdateUser, which keeps its
 * __typename and wraps the OlaaUser fragment in UpdateUserFragments. The response classes have
 * final fields and cache their toString and hashCode results on first use.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.data.model.ProfileInfo;
import app.util.LogHelper;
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

public final class AddUserProfileMutation implements e.b.a.a.j_2 {
  public static final String OPERATION_ID =
      "9a75af93c974ae3ecb1199e93d64e1877003e7edcd87665fb7e4419c64165270";

  // Line breaks and indentation are collapsed into single spaces.
  public static final String QUERY_DOCUMENT = ("mutation addUserProfile($input:UpdateUserInput!) {\n"
      + "  updateUser(input: $input) {\n"
      + "    __typename\n"
      + "    ...OlaaUser\n"
      + "  }\n"
      + "}\n"
      + "fragment OlaaUser on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  age\n"
      + "  gender\n"
      + "  birthdayDate\n"
      + "  createdAt\n"
      + "  online\n"
      + "  lastOnlineTime\n"
      + "  career\n"
      + "  education\n"
      + "  hometown\n"
      + "  location\n"
      + "  languages\n"
      + "  languagesDisplay\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    id\n"
      + "    displayName\n"
      + "  }\n"
      + "  religion\n"
      + "  religionDisplay\n"
      + "  signature\n"
      + "  official\n"
      + "  claw\n"
      + "  accountType\n"
      + "  avatar\n"
      + "  album {\n"
      + "    __typename\n"
      + "    id\n"
      + "    mediumUrl\n"
      + "    originalUrl\n"
      + "    thumbnailUrl\n"
      + "    facecropUrl\n"
      + "  }\n"
      + "  city\n"
      + "  blockStatus {\n"
      + "    __typename\n"
      + "    blockGreeting\n"
      + "    blockPublishMoment\n"
      + "    blockLikeMoment\n"
      + "    blockVallaRia\n"
      + "  }\n"
      + "  likeCount\n"
      + "  warning\n"
      + "  momentCount\n"
      + "  mobile\n"
      + "  vip\n"
      + "  blackStatus\n"
      + "}").replaceAll("\\s *", " ");

  public static final e.b.a.a.m_2 OPERATION_NAME = new AddUserProfileOperation();

  public final AddUserProfileVariables variables;

  /**
   * The Builder does no check of its own, so an unset Builder input reaches this checkNotNull call
   * before any variables are built.
   */
  public AddUserProfileMutation(ProfileInfo input) {
    DisplayUtils.checkNotNull(input, "input == null");
    variables = new AddUserProfileVariables(input);
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  /**
   * Creates a new response mapper per call, and each mapper makes its own UpdateUserMapper.
   */
  @Override
  public q<AddUserProfileData> b() {
    return new AddUserProfileData.AddUserProfileDataMapper();
  }

  /**
   * Only a cast: a non-null value of another class raises ClassCastException, and null passes
   * through unchanged.
   */
  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (AddUserProfileData) data;
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder; input can be set any number of times and build() uses the last value,
   * returning a new mutation on each call.
   */
  public static final class Builder {
    public ProfileInfo input;

    public Builder input(ProfileInfo input) {
      this.input = input;
      return this;
    }

    public AddUserProfileMutation build() {
      return new AddUserProfileMutation(input);
    }
  }

  /**
   * The key input must equal the variable name in $input of QUERY_DOCUMENT; the same ProfileInfo
   * is kept both as the field and as the map value.
   */
  public static final class AddUserProfileVariables extends e.b.a.a.k_2.b_2 {
    public final ProfileInfo input;

    /**
     * LinkedHashMap keeps entries in insertion order; transient leaves the map out of Java
     * serialization, and it is filled only in the constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public AddUserProfileVariables(ProfileInfo input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e.b.a.a.g_2 a() {
      return new InputWriter4(this);
    }
  }


  public static class AddUserProfileData implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;

    static {
      p[] fields = new p[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> variable = new HashMap<>(2);
      variable.put("kind", "Variable");
      variable.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(variable));
      fields[0] = p.e("updateUser", "updateUser", Collections.unmodifiableMap(arguments), false, Collections.emptyList());
      FIELDS = fields;
    }

    public final UpdateUser updateUser;

    /**
     * volatile makes a value written by one thread visible to others; if two threads race, both
     * build the string from the same final field.
     */
    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    /**
     * Written after hashCodeCache; because both are volatile, a thread that reads true here also
     * sees the stored hash.
     */
    public transient volatile boolean hashCodeComputed;

    public AddUserProfileData(UpdateUser updateUser) {
      DisplayUtils.checkNotNull(updateUser, "updateUser == null");
      this.updateUser = updateUser;
    }

    @Override
    public r a() {
      return new DataFieldWriter(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("Data{updateUser="), updateUser, "}");
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddUserProfileData) {
        AddUserProfileData that = (AddUserProfileData) o;
        // Only updateUser is compared, and the constructor has already passed it to the null
        // check.
        return this.updateUser.equals(that.updateUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With prime 1000003 and result starting at 1, the hash is 1000003 XOR
      // updateUser.hashCode(); for an inner hash of 5 that is 1000006. Later calls return the
      // cached value.
      if (!hashCodeComputed) {
        final int prime = 1000003;
        int result = 1;
        result = (prime * result) ^ updateUser.hashCode();
        hashCodeCache = result;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads the field described by FIELDS[0] and wraps the result in AddUserProfileData;
     * NestedFieldMapper receives this mapper, which holds updateUserMapper.
     */
    public static final class AddUserProfileDataMapper implements q {
      public final UpdateUser.UpdateUserMapper updateUserMapper = new UpdateUser.UpdateUserMapper();
      @Override
      public Object a(s reader) {
        return new AddUserProfileData((UpdateUser) ((e.b.a.e.f.a_2) reader).a(FIELDS[0], new NestedFieldMapper(this)));
      }
    }
  }


  public static class UpdateUser {
    /**
     * Both entries use the response name __typename: index 0 is read as the type name string, and
     * index 1 carries the type list ["User"], matching fragment OlaaUser on User, and is used to
     * read the fragments.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("User"))
    };

    public final String typename;

    public final UpdateUserFragments fragments;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public UpdateUser(String typename, UpdateUserFragments fragments) {
      DisplayUtils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      DisplayUtils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Static accessor; it dereferences its argument, so a null UpdateUser gives
     * NullPointerException.
     */
    public static UpdateUserFragments fragmentsOf(UpdateUser updateUser) {
      return updateUser.fragments;
    }

    /**
     * Java evaluates constructor arguments left to right, so the type name from FIELDS[0] is read
     * before the fragments from FIELDS[1] through BlockUserFieldMapper.
     */
    public static final class UpdateUserMapper implements q<UpdateUser> {
      public final UpdateUserFragments.UpdateUserFragmentsMapper fragmentsMapper = new UpdateUserFragments.UpdateUserFragmentsMapper();
      @Override
      public UpdateUser a(s reader) {
        return new UpdateUser(
          ((e.b.a.e.f.a_2) reader).d(FIELDS[0]),
          (UpdateUserFragments) ((e.b.a.e.f.a_2) reader).a(FIELDS[1], new BlockUserFieldMapper(this)));
      }
    }

    public r marshaller() {
      return new UserIdFieldWriter(this);
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("UpdateUser{__typename=").append(this.typename).append(", fragments="), this.fragments, "}");
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUser) {
        UpdateUser that = (UpdateUser) o;
        return this.typename.equals(that.typename)
           && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields into one int: (1000003 × (1000003 ^ typename hash)) ^ fragments hash,
      // where the multiplication wraps on int overflow.
      if (!hashCodeComputed) {
        final int prime = 1000003;
        int result = 1;
        result = (prime * result) ^ typename.hashCode();
        result = (prime * result) ^ fragments.hashCode();
        hashCodeCache = result;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    public static class UpdateUserFragments {
      public final OlaaUser olaaUser;

      public transient volatile String toStringCache;

      public transient volatile int hashCodeCache;

      public transient volatile boolean hashCodeComputed;
      public UpdateUserFragments(OlaaUser olaaUser) {
        DisplayUtils.checkNotNull(olaaUser, "olaaUser == null");
        this.olaaUser = olaaUser;
      }
      public r marshaller() {
        return new OptionalFieldMarshaller2(this);
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateUserFragments) {
          UpdateUserFragments that = (UpdateUserFragments) o;
          return this.olaaUser.equals(that.olaaUser);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme over the one field, giving 1000003 ^ olaaUser.hashCode().
        if (!hashCodeComputed) {
          final int prime = 1000003;
          int result = 1;
          result = (prime * result) ^ olaaUser.hashCode();
          hashCodeCache = result;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }
      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = LogHelper.appendAndClose(LogHelper.newBuilder("Fragments{olaaUser="), olaaUser, "}");
        }
        return toStringCache;
      }
      public static final class UpdateUserFragmentsMapper implements e.b.a.a.d_2<UpdateUserFragments> {
        public final OlaaUser.OlaaUserMapper olaaUserFieldMapper = new OlaaUser.OlaaUserMapper();
      }
    }
  }


}
