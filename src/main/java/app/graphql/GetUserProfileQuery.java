/*
 * Defines the getUserProfile GraphQL operation: its query text and fixed ID, its variables built
 * from a user id and two coordinates, and the types that turn a response into data. builder()
 * gives a Builder whose build() passes uid, lat and lng to the constructor, which wraps them in
 * Variables. The operation returns those variables from d(), the text from c() and a new
 * UserProfileDataMapper from b(). That mapper reads the three root fields by index from
 * UserProfileData.FIELDS: user becomes a UserField with its Fragments, the distance is read as a
 * Double, and the relation string becomes a RelationState. Each value class builds its toString
 * and hashCode once and then caches them.
 */
package app.graphql;

import app.bridge.OlaaUser;
import app.data.model.RelationState;
import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetUserProfileQuery implements n_2 {
	  /**
	   * a() returns this fixed ID and c() returns the text below. In that text replaceAll turns
	   * each whitespace character plus any spaces after it into one space, so "{\n    __typename"
	   * becomes "{ __typename".
	   */
	  public final static String OPERATION_ID =
	      "709f614b034606d4dbe2b5fc64408ce08909ef137969056eedec5a57209c719a";

	  // The whole document has its whitespace runs collapsed.
	  public final static String QUERY_DOCUMENT = ("query getUserProfile($uid:ID!, $lat:Float, $lng:Float) {\n"
	      + "  user(userId:$uid) {\n"
	      + "    __typename\n"
	      + "    ...OlaaUser\n"
	      + "  }\n"
	      + "  singleUserDistance(lat: $lat, lng: $lng, oppositeId: $uid)\n"
	      + "  relation(userId: $uid)\n"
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
	      + "}")
	      .replaceAll("\\s *", " ");

	  /**
	   * One shared UserProfileOperation instance, returned by name() for every query object.
	   */
	  public static final m_2 OPERATION_NAME = new UserProfileOperation();

	  /**
	   * Set once in the constructor and returned by d(); its map decides which inputs go with the
	   * request.
	   */
	  public final GetUserProfileQuery.Variables variables;

	  /**
	   * Each argument goes to c.A.N.a with a message naming it, in the order uid, lat, lng, before
	   * Variables is built from the same three objects.
	   */
	  public GetUserProfileQuery(String uid, f_2<Double> lat,
	      f_2<Double> lng) {
	    c.A.N.a(uid, "uid == null");
	    c.A.N.a(lat, "lat == null");
	    c.A.N.a(lng, "lng == null");
	    variables = new GetUserProfileQuery.Variables(uid, lat, lng);
	  }

	  @Override
	  public String a() {
	    return OPERATION_ID;
	  }

	  @Override
	  public String c() {
	    return QUERY_DOCUMENT;
	  }

	  /**
	   * Returns a new mapper on each call, and each mapper holds its own UserFieldMapper.
	   */
	  @Override
	  public q<UserProfileData> b() {
	    return new UserProfileData.UserProfileDataMapper();
	  }

	  /**
	   * Unchecked downcast: a data object that is not a UserProfileData makes this throw
	   * ClassCastException, so it expects the kind of object the mapper from b() builds.
	   */
	  @Override
	  public Object a(k_2.a_2 data) {
	    return (UserProfileData) data;
	  }

	  @Override
	  public k_2.b_2 d() {
	    return variables;
	  }

	  @Override
	  public m_2 name() {
	    return OPERATION_NAME;
	  }

	  public static Builder builder() {
	    return new Builder();
	  }

	  /**
	   * Starts with uid null and with lat and lng set to f_2.a(). The setters can be called in any
	   * order and return this for chaining, and build() passes on whatever values are current.
	   */
	  public static final class Builder {
	    public String uid;

	    public f_2<Double> lat = f_2.a();

	    public f_2<Double> lng = f_2.a();

	    /**
	     * Wraps the value with f_2.a(lat); calling it again replaces the earlier wrapper.
	     */
	    public Builder lat(Double lat) {
	      this.lat = f_2.a(lat);
	      return this;
	    }

	    public Builder lng(Double lng) {
	      this.lng = f_2.a(lng);
	      return this;
	    }

	    public Builder uid(String uid) {
	      this.uid = uid;
	      return this;
	    }

	    public GetUserProfileQuery build() {
	      return new GetUserProfileQuery(uid, lat, lng);
	    }
	  }

	  /**
	   * Holds the three inputs plus a name-to-value map of them, which b() exposes and which a()
	   * serializes through VariablesMarshaller3.
	   */
	  public static final class Variables extends k_2.b_2 {
	    public final String uid;

	    public final f_2<Double> lat;

	    public final f_2<Double> lng;

	    /**
	     * The LinkedHashMap keeps the insertion order uid, lat, lng. Because it is transient, Java
	     * serialization leaves it out.
	     */
	    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

	    public Variables(String uid, f_2<Double> lat, f_2<Double> lng) {
	      this.uid = uid;
	      this.lat = lat;
	      this.lng = lng;
	      // uid is always put, even when null. For example, with lat.b true and lng.b false, b()
	      // yields {uid, lat} in that order.
	      this.valueMap.put("uid", uid);
	      // Optional inputs are only sent when they were set.
	      if (lat.b) {
	        this.valueMap.put("lat", lat.a);
	      }
	      if (lng.b) {
	        this.valueMap.put("lng", lng.a);
	      }
	    }

	    @Override
	    public Map<String, Object> b() {
	      // A read-only view of valueMap itself rather than a copy, so callers cannot change the
	      // map.
	      return Collections.unmodifiableMap(valueMap);
	    }

	    @Override
	    public g_2 a() {
	      // Builds a new VariablesMarshaller3 over this object on each call.
	      return new VariablesMarshaller3(this);
	    }
	  }

	  public static class UserProfileData implements k_2.a_2 {
	    /**
	     * Root field descriptors that UserProfileDataMapper reads by index: 0 is user, 1 is
	     * singleUserDistance, 2 is relation. Reordering this array would make the mapper read the
	     * wrong fields.
	     */
	    public static final p[] FIELDS;

	    static {
	      // Each argument is a map {kind: Variable, variableName: name} that points at a query
	      // variable. uid feeds three of them (userId of user, oppositeId of singleUserDistance,
	      // userId of relation), while lat and lng feed only the distance.
	      p[] fields = new p[3];
	      Map<String, Object> userArguments = new HashMap<>(1);
	      Map<String, Object> userIdVariable = new HashMap<>(2);
	      userIdVariable.put("kind", "Variable");
	      userIdVariable.put("variableName", "uid");
	      userArguments.put("userId", Collections.unmodifiableMap(userIdVariable));
	      fields[0] = p.e("user", "user", Collections.unmodifiableMap(userArguments), true, Collections.emptyList());
	      Map<String, Object> distanceArguments = new HashMap<>(3);
	      Map<String, Object> latVariable = new HashMap<>(2);
	      latVariable.put("kind", "Variable");
	      latVariable.put("variableName", "lat");
	      distanceArguments.put("lat", Collections.unmodifiableMap(latVariable));
	      Map<String, Object> lngVariable = new HashMap<>(2);
	      lngVariable.put("kind", "Variable");
	      lngVariable.put("variableName", "lng");
	      distanceArguments.put("lng", Collections.unmodifiableMap(lngVariable));
	      Map<String, Object> oppositeIdVariable = new HashMap<>(2);
	      oppositeIdVariable.put("kind", "Variable");
	      oppositeIdVariable.put("variableName", "uid");
	      distanceArguments.put("oppositeId", Collections.unmodifiableMap(oppositeIdVariable));
	      fields[1] = p.b("singleUserDistance", "singleUserDistance", Collections.unmodifiableMap(distanceArguments), true,
	          Collections.emptyList());
	      Map<String, Object> relationArguments = new HashMap<>(1);
	      Map<String, Object> relationUserIdVariable = new HashMap<>(2);
	      relationUserIdVariable.put("kind", "Variable");
	      relationUserIdVariable.put("variableName", "uid");
	      relationArguments.put("userId", Collections.unmodifiableMap(relationUserIdVariable));
	      fields[2] = p.f("relation", "relation", Collections.unmodifiableMap(relationArguments), false, Collections.emptyList());
	      FIELDS = fields;
	    }

	    /**
	     * May be null; equals and hashCode treat this field and singleUserDistance as nullable.
	     */
	    public final UserField user;

	    public final Double singleUserDistance;

	    public final RelationState relation;

	    /**
	     * These caches are filled on the first toString or hashCode call and reused after that.
	     * The separate memoized flag lets a computed hash of 0 still count as cached, and volatile
	     * makes a value written by one thread visible to others.
	     */
	    public transient volatile String $toString;

	    public transient volatile int $hashCode;

	    public transient volatile boolean $hashCodeMemoized;

	    /**
	     * user and singleUserDistance are stored unchecked, but relation goes to c.A.N.a first.
	     * equals and hashCode call methods on relation without a null guard.
	     */
	    public UserProfileData(UserField user, Double singleUserDistance,
	        RelationState relation) {
	      this.user = user;
	      this.singleUserDistance = singleUserDistance;
	      c.A.N.a(relation, "relation == null");
	      this.relation = relation;
	    }

	    public UserField user() {
	      return this.user;
	    }

	    public Double singleUserDistance() {
	      return this.singleUserDistance;
	    }

	    public RelationState relation() {
	      return this.relation;
	    }

	    @Override
	    public r a() {
	      return new DataMarshaller3(this);
	    }

	    @Override
	    public String toString() {
	      // Built once and reused, since the field references never change after construction.
	      if ($toString == null) {
	        $toString = "Data{"
	          + "user=" + user + ", "
	          + "singleUserDistance=" + singleUserDistance + ", "
	          + "relation=" + relation
	          + "}";
	      }
	      return $toString;
	    }

	    @Override
	    public boolean equals(Object o) {
	      if (o == this) {
	        return true;
	      }
	      if (o instanceof UserProfileData) {
	        UserProfileData that = (UserProfileData) o;
	        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
	         && ((this.singleUserDistance == null) ? (that.singleUserDistance == null) : this.singleUserDistance.equals(that.singleUserDistance))
	         && this.relation.equals(that.relation);
	      }
	      return false;
	    }

	    @Override
	    public int hashCode() {
	      // Each step multiplies by 1000003 with int wraparound and then XORs in a field hash,
	      // using 0 for null. With user and singleUserDistance null, h is 1000003, then
	      // 1000003*1000003 wrapped to -721379959, before the last multiply and the XOR with the
	      // relation hash.
	      if (!$hashCodeMemoized) {
	        int h = 1;
	        h *= 1000003;
	        h ^= (user == null) ? 0 : user.hashCode();
	        h *= 1000003;
	        h ^= (singleUserDistance == null) ? 0 : singleUserDistance.hashCode();
	        h *= 1000003;
	        h ^= relation.hashCode();
	        $hashCode = h;
	        $hashCodeMemoized = true;
	      }
	      return $hashCode;
	    }

	    public static final class UserProfileDataMapper implements q {
	      public final UserField.UserFieldMapper userFieldMapper  = new UserField.UserFieldMapper();

	      @Override
	      public Object a(s reader) {
	        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
	        // Fields are read in FIELDS order. user goes through an ItemFieldAdapter that is given
	        // this mapper, which holds userFieldMapper in a public field.
	        final UserField user = (UserField) responseReader.a(FIELDS[0], new ItemFieldAdapter(this));
	        final Double singleUserDistance = responseReader.b(FIELDS[1]);
	        String relation = responseReader.d(FIELDS[2]);
	        // A null relation string skips RelationState.fromValue, and the constructor then
	        // receives null for relation.
	        return new UserProfileData(user, singleUserDistance, relation != null ? RelationState.fromValue(relation) : null);
	      }
	    }
	  }

	  /**
	   * The nested user object: its __typename plus the OlaaUser fragment data held in Fragments.
	   */
	  public static class UserField {
	    /**
	     * Entry 0 reads __typename as a string. Entry 1, built by p.a with the list [User], is the
	     * descriptor the mapper uses to read Fragments through UserResolver.
	     */
	    public static final p[] FIELDS = {
	        p.f("__typename", "__typename", null, false, Collections.emptyList()),
	        p.a("__typename", "__typename", Arrays.asList("User"))
	    };

	    public final String typename;

	    public final Fragments fragments;

	    public transient volatile boolean $hashCodeMemoized;

	    public transient volatile int $hashCode;

	    public transient volatile String $toString;

	    public UserField(String typename, Fragments fragments) {
	      c.A.N.a(typename, "__typename == null");
	      this.typename = typename;
	      c.A.N.a(fragments, "fragments == null");
	      this.fragments = fragments;
	    }

	    /**
	     * Static form of fragments(); returns the same object.
	     */
	    public static Fragments getFragments(UserField userField) {
	      return userField.fragments;
	    }

	    public Fragments fragments() {
	      return this.fragments;
	    }

	    /**
	     * Returns a new TagMarshaller over this object on each call.
	     */
	    public r marshaller() {
	      return new TagMarshaller(UserField.this);
	    }

	    @Override
	    public String toString() {
	      if ($toString == null) {
	        $toString = "User{"
	          + "__typename=" + typename + ", "
	          + "fragments=" + fragments
	          + "}";
	      }
	      return $toString;
	    }

	    @Override
	    public boolean equals(Object o) {
	      if (o == this) {
	        return true;
	      }
	      if (o instanceof UserField) {
	        UserField that = (UserField) o;
	        return this.typename.equals(that.typename)
	         && this.fragments.equals(that.fragments);
	      }
	      return false;
	    }

	    @Override
	    public int hashCode() {
	      if (!$hashCodeMemoized) {
	        int h = 1;
	        h *= 1000003;
	        h ^= typename.hashCode();
	        h *= 1000003;
	        h ^= fragments.hashCode();
	        $hashCode = h;
	        $hashCodeMemoized = true;
	      }
	      return $hashCode;
	    }

	    public static final class UserFieldMapper implements q<UserField> {
	      public final Fragments.Mapper fragmentsFieldMapper  = new Fragments.Mapper();

	      @Override
	      public UserField a(s reader) {
	        e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
	        // Reads typename from FIELDS[0], then Fragments from FIELDS[1] through a UserResolver
	        // given this mapper, whose fragmentsFieldMapper is public.
	        String typename = responseReader.d(FIELDS[0]);
	        Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new UserResolver(this));
	        return new UserField(typename, fragments);
	      }
	    }

	    /**
	     * Wraps the single OlaaUser fragment; equality and hashing depend on it alone.
	     */
	    public static class Fragments {
	      public final OlaaUser olaaUser;

	      public transient volatile String $toString;

	      public transient volatile int $hashCode;

	      public transient volatile boolean $hashCodeMemoized;

	      public Fragments(OlaaUser olaaUser) {
	        c.A.N.a(olaaUser, "olaaUser == null");
	        this.olaaUser = olaaUser;
	      }

	      public OlaaUser olaaUser() {
	        return this.olaaUser;
	      }

	      /**
	       * Returns a new ImageMarshaller over this object on each call.
	       */
	      public r marshaller() {
	        return new ImageMarshaller(Fragments.this);
	      }

	      @Override
	      public String toString() {
	        if ($toString == null) {
	          $toString = "Fragments{"
	            + "olaaUser=" + olaaUser
	            + "}";
	        }
	        return $toString;
	      }

	      @Override
	      public boolean equals(Object o) {
	        if (o == this) {
	          return true;
	        }
	        if (o instanceof Fragments) {
	          Fragments that = (Fragments) o;
	          return this.olaaUser.equals(that.olaaUser);
	        }
	        return false;
	      }

	      @Override
	      public int hashCode() {
	        if (!$hashCodeMemoized) {
	          int h = 1;
	          h *= 1000003;
	          h ^= olaaUser.hashCode();
	          $hashCode = h;
	          $hashCodeMemoized = true;
	        }
	        return $hashCode;
	      }

	      /**
	       * Implements d_2 and has no member except its OlaaUserMapper instance.
	       */
	      public static final class Mapper implements d_2<Fragments> {
	        public final OlaaUser.OlaaUserMapper olaaUserFieldMapper  = new OlaaUser.OlaaUserMapper();
	      }
	    }
	  }
	}
