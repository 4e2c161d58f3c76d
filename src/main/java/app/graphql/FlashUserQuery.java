/*
 * Describes one GraphQL query that fetches a single user by ID and selects the FlashUser fragment
 * on it. A FlashUserQuery is built from a userId, which is kept in Variables; the class also hands
 * out the query text, the operation name, a constant string from a() and a fresh DataMapper for
 * reading replies. A reply is read top-down: DataMapper reads the user field into UserData,
 * UserDataMapper reads its typename and fragments, and Fragments holds one FlashUser. Data,
 * UserData and Fragments each build their toString and hashCode on the first call and keep them in
 * transient volatile fields for later calls.
 */
package app.graphql;

import app.bridge.FlashUser;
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

public final class FlashUserQuery implements e.b.a.a.n_2 {
	/**
	 * Set once in the constructor and returned by d(), so a query's variables can't be swapped
	 * after construction.
	 */
	public final FlashUserQuery.Variables variables;
	
	@Override // e.b.a.a.n_2
	public e.b.a.a.k_2.b_2 d() {
		return variables;
	}
	
	@Override // e.b.a.a.n_2
	public e.b.a.a.m_2 name() {
		return OPERATION_NAME;
	}
	public static FlashUserQuery.Builder builder() {
		return new FlashUserQuery.Builder();
	}
	public static class UserData {
		/**
		 * UserDataMapper reads entry 0 into typename and entry 1 into fragments, so the order here
		 * must match that reader; the second entry carries a list holding only "User".
		 */
		public static final p[] FIELDS = {p.f("__typename", "__typename", null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList("User"))};
		public final String typename;
		public final FlashUserQuery.UserData.Fragments fragments;
		/**
		 * Caches filled on first use; transient keeps them out of serialized form, and volatile
		 * makes a written value visible to other threads.
		 */
		public transient volatile String toStringCache;
		public transient volatile int hashCodeValue;
		public transient volatile boolean hashCodeMemoized;
		
		public UserData(String typename, FlashUserQuery.UserData.Fragments fragments) {
			DisplayUtils.a(typename, "__typename == null");
			this.typename = typename;
			DisplayUtils.a(fragments, "fragments == null");
			this.fragments = fragments;
		}
		public static final class UserDataMapper implements q<FlashUserQuery.UserData> {
			public final FlashUserQuery.UserData.Fragments.FragmentsMapper fragmentsMapper = new FlashUserQuery.UserData.Fragments.FragmentsMapper();
			@Override
			public FlashUserQuery.UserData a(s reader) {
				// Reads in array order, the typename first and then the fragments, through a
				// FlashUserQueryFragmentsReader built on this mapper.
				String typename = ((e.b.a.e.f.a_2) reader).d(FlashUserQuery.UserData.FIELDS[0]);
				FlashUserQuery.UserData.Fragments fragments = (FlashUserQuery.UserData.Fragments)((e.b.a.e.f.a_2) reader).a(FlashUserQuery.UserData.FIELDS[1], new FlashUserQueryFragmentsReader(this));
				return new FlashUserQuery.UserData(typename, fragments);
			}
		}
		public static class Fragments {
			public final FlashUser flashUser;
			public transient volatile String toStringCache;
			public transient volatile int hashCodeValue;
			public transient volatile boolean hashCodeMemoized;
			
			public Fragments(FlashUser FlashUser) {
				DisplayUtils.a(FlashUser, "flashUser == null");
				flashUser = FlashUser;
			}
			
			public r marshaller() {
				return new FlashUserQueryFragmentsMarshaller(this);
			}
			
			@Override
			public boolean equals(Object obj) {
				if (obj == this) {
					return true;
				}
				// Equality rests only on the FlashUser, so two Fragments holding equal users are
				// equal.
				if (obj instanceof FlashUserQuery.UserData.Fragments) {
					FlashUserQuery.UserData.Fragments fragments = (FlashUserQuery.UserData.Fragments)obj;
					return flashUser.equals(fragments.flashUser);
				}
				return false;
			}
			
			@Override
			public int hashCode() {
				// Only the first call does the work; later calls return hashCodeValue unchanged.
				if (!hashCodeMemoized) {
					FlashUser user = flashUser;
					// computes and caches the fragment's own hash in place
					if (!user.hashCodeComputed) {
						// Each step XORs one field into the running value and multiplies by
						// 1000003; typename, userId, nickname, accountType and avatar are called
						// without a null check, so they must be non-null here, while the other
						// object fields count as 0 when null.
						int h = (((user.typename.hashCode() ^ 1000003) * 1000003 ^ user.userId.hashCode()) * 1000003 ^ user.nickname.hashCode()) * 1000003;
						h = (h ^ (user.age == null ? 0 : user.age.hashCode())) * 1000003;
						h = (h ^ (user.gender == null ? 0 : user.gender.hashCode())) * 1000003;
						// Boolean hashes are fixed: true adds 1231 and false adds 1237 before the
						// multiply.
						h = (h ^ Boolean.valueOf(user.online).hashCode()) * 1000003;
						h = (h ^ (user.location == null ? 0 : user.location.hashCode())) * 1000003;
						h = (h ^ Boolean.valueOf(user.official).hashCode()) * 1000003;
						h = (h ^ Boolean.valueOf(user.claw).hashCode()) * 1000003;
						h = (h ^ user.accountType.hashCode()) * 1000003;
						h = (h ^ user.avatar.hashCode()) * 1000003;
						h = (h ^ (user.album == null ? 0 : user.album.hashCode())) * 1000003;
						h = (h ^ (user.city == null ? 0 : user.city.hashCode())) * 1000003;
						h = (h ^ Boolean.valueOf(user.vip).hashCode()) * 1000003;
						h = (h ^ (user.tags == null ? 0 : user.tags.hashCode())) * 1000003;
						h = (h ^ (user.career == null ? 0 : user.career.hashCode())) * 1000003;
						h = (h ^ (user.education == null ? 0 : user.education.hashCode())) * 1000003;
						h = (h ^ (user.hometown == null ? 0 : user.hometown.hashCode())) * 1000003;
						// The last field is XORed without the trailing multiply, and the result is
						// stored on the FlashUser itself, so any other Fragments holding the same
						// user object reuses it.
						user.cachedHashCode = h ^ (user.blackStatus == null ? 0 : user.blackStatus.hashCode());
						user.hashCodeComputed = true;
					}
					// The outer hash is the user's hash XOR 1000003; a user hash of 0 would give
					// 1000003.
					hashCodeValue = user.cachedHashCode ^ 1000003;
					hashCodeMemoized = true;
				}
				return hashCodeValue;
			}
			
			@Override
			public String toString() {
				if (toStringCache == null) {
					// Built once from the user's own toString and reused, so later changes to that
					// output are not reflected.
					toStringCache = "Fragments{flashUser=" + flashUser + "}";
				}
				return toStringCache;
			}
			public static final class FragmentsMapper implements e.b.a.a.d_2<FlashUserQuery.UserData.Fragments> {
				public final FlashUser.FlashUserMapper flashUserMapper = new FlashUser.FlashUserMapper();
			}
		}
		
		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "User{__typename=" + typename + ", fragments=" + fragments + "}";
			}
			return toStringCache;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (obj instanceof FlashUserQuery.UserData) {
				FlashUserQuery.UserData UserData = (FlashUserQuery.UserData)obj;
				// Both typename and fragments must match; typename is dereferenced directly, so it
				// is expected non-null.
				return typename.equals(UserData.typename) && fragments.equals(UserData.fragments);
			}
			return false;
		}
		
		public static FlashUserQuery.UserData.Fragments getFragments(FlashUserQuery.UserData UserData) {
			return UserData.fragments;
		}
		
		@Override
		public int hashCode() {
			if (!hashCodeMemoized) {
				// Same mixing as elsewhere: typename's hash XOR 1000003, times 1000003, then XOR
				// the fragments' hash.
				hashCodeValue = ((typename.hashCode() ^ 1000003) * 1000003) ^ fragments.hashCode();
				hashCodeMemoized = true;
			}
			return hashCodeValue;
		}
		
		public r marshaller() {
			return new FlashUserQueryUserMarshaller(this);
		}
	}
	public static class Data implements e.b.a.a.k_2.a_2 {
		public static final p[] FIELDS;
		static {
			// the "user" field takes its userId argument from the query variable
			p[] fields = new p[1];
			Map arguments = new HashMap<>(1);
			Map userIdArgument = new HashMap<>(2);
			userIdArgument.put("kind", "Variable");
			userIdArgument.put("variableName", "userId");
			// Both the inner and outer maps are wrapped read-only before going into the shared
			// static field definition.
			arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
			fields[0] = p.e("user", "user", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
			FIELDS = fields;
		}
		public final FlashUserQuery.UserData user;
		public transient volatile String toStringCache;
		public transient volatile int hashCodeValue;
		public transient volatile boolean hashCodeMemoized;
		
		/**
		 * user may be null; equals and hashCode below handle that case.
		 */
		public Data(FlashUserQuery.UserData UserData) {
			user = UserData;
		}
		public static final class DataMapper implements q<FlashUserQuery.Data> {
			public final FlashUserQuery.UserData.UserDataMapper userDataMapper = new FlashUserQuery.UserData.UserDataMapper();
			@Override
			public FlashUserQuery.Data a(s reader) {
				// Reads the "user" field with a ValueResolverAdapter built on this mapper and
				// casts the result to UserData; if the reader returns null, the Data holds a null
				// user.
				return new FlashUserQuery.Data((FlashUserQuery.UserData)((e.b.a.e.f.a_2) reader).a(FlashUserQuery.Data.FIELDS[0], new ValueResolverAdapter(this)));
			}
		}
		
		@Override
		public String toString() {
			if (toStringCache == null) {
				toStringCache = "Data{user=" + user + "}";
			}
			return toStringCache;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (obj instanceof FlashUserQuery.Data) {
				FlashUserQuery.UserData _u1 = user;
				FlashUserQuery.UserData _u2 = ((FlashUserQuery.Data)obj).user;
				// Null-safe: two Data with null users are equal, and a null user never equals a
				// non-null one.
				return (_u1 == null) ? (_u2 == null) : _u1.equals(_u2);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!hashCodeMemoized) {
				FlashUserQuery.UserData _ud = user;
				// A null user hashes to 0 ^ 1000003 = 1000003.
				hashCodeValue = ((_ud == null) ? 0 : _ud.hashCode()) ^ 1000003;
				hashCodeMemoized = true;
			}
			return hashCodeValue;
		}
		
		@Override
		public r a() {
			return new FlashUserQueryDataMarshaller(this);
		}
	}
	public static final class Variables extends e.b.a.a.k_2.b_2 {
		public final String userId;
		public final transient Map<String, Object> valueMap;
		
		public Variables(String userId) {
			// LinkedHashMap keeps entries in insertion order; the constructor puts only userId.
			valueMap = new LinkedHashMap();
			this.userId = userId;
			valueMap.put("userId", userId);
		}
		
		@Override
		public e.b.a.a.g_2 a() {
			return new UserIdVariableWriter(this);
		}
		
		@Override
		public Map<String, Object> b() {
			// Returns a read-only view, so callers can't change the variables through it.
			return Collections.unmodifiableMap(valueMap);
		}
	}
	public static final class Builder {
		public String userId;

		public Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * userId stays null if userId() was never called, and that null reaches the constructor
		 * unchanged.
		 */
		public FlashUserQuery build() {
			return new FlashUserQuery(userId);
		}
	}
	public FlashUserQuery(String userId) {
		DisplayUtils.a(userId, "userId == null");
		variables = new FlashUserQuery.Variables(userId);
	}
	
	@Override
	public Object a(e.b.a.a.k_2.a_2 a_2Var) {
		// Only narrows the type; an argument that is not a Data throws ClassCastException.
		return (FlashUserQuery.Data) a_2Var;
	}
	
	@Override
	public q<FlashUserQuery.Data> b() {
		// Each call gives a new mapper with its own UserDataMapper.
		return new FlashUserQuery.Data.DataMapper();
	}
	
	@Override
	public String c() {
		return QUERY_DOCUMENT;
	}
	
	@Override
	public String a() {
		return "eb17fec0395c0cba99c5cf38ea4d2e513a12bf58a43119aaade658937c6e52e6";
	}
	public static final String QUERY_DOCUMENT;
	public static final e.b.a.a.m_2 OPERATION_NAME;
	
	static {
		// The regex turns one whitespace character plus any spaces after it into a single space,
		// so "{\n  user" becomes "{ user" and the text becomes one line.
		QUERY_DOCUMENT = "query getFlashUser($userId:ID!) {\n  user(userId:$userId) {\n    __typename\n    ...FlashUser\n  }\n}\nfragment FlashUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  tags {\n    __typename\n    id\n    displayName\n  }\n  career\n  education\n  hometown\n  blackStatus\n}".replaceAll("\\s *", " ");
		// Set once when the class loads; name() returns this same instance for every query.
		OPERATION_NAME = new GetFlashUserOperationName();
	}
}
