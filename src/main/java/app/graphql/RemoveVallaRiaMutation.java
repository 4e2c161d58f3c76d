/*
 * Describes a GraphQL mutation that sends a user id as the uid variable to removeMatchedUser and
 * reads back one boolean. Variables always holds uid. Data.Mapper reads the boolean from index 0
 * of Data.FIELDS. Data caches its toString and hashCode the first time each is asked for.
 */
package app.graphql;

import app.util.LogHelper;
import common.util.DisplayUtils;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoveVallaRiaMutation
		implements e.b.a.a.j_2 {
	public static final e.b.a.a.m_2 OPERATION_NAME;

	// Whitespace runs are collapsed before the document is sent.
	public static final String QUERY_DOCUMENT = ("mutation removeVallaRia($uid:ID!) {\n"
			+ "  removeMatchedUser(userId: $uid)\n"
			+ "}").replaceAll("\\s *", " ");


	public final Variables variables;

	/**
	 * uid goes through DisplayUtils.a before Variables is built, and Variables stores it under the
	 * key "uid" with no condition.
	 */
	public RemoveVallaRiaMutation(String uid) {
		DisplayUtils.a(uid, "uid == null");
		variables = new Variables(uid);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Object a(e.b.a.a.k_2.a_2 dataValue) {
		// Any a_2 that is not this mutation's Data fails the cast with a ClassCastException.
		return (RemoveVallaRiaMutation.Data) dataValue;
	}

	@Override
	public q<Data> b() {
		return new Data.Mapper();
	}

	@Override
	public String c() {
		// The text was collapsed at class load, so "{\n  removeMatchedUser" is sent as "{
		// removeMatchedUser" on a single line.
		return QUERY_DOCUMENT;
	}

	@Override
	public e.b.a.a.k_2.b_2 d() {
		return variables;
	}

	@Override
	public e.b.a.a.m_2 name() {
		return OPERATION_NAME;
	}

	@Override
	public String a() {
		return "8254cb6c47be54cdc0e3366813087d2d9e0e31160daf16ae902cb9f585861518";
	}

	static {
		OPERATION_NAME = new RemoveVallaRiaName();
	}

	public static final class Variables
			extends e.b.a.a.k_2.b_2 {
		public final String uid;
		public final transient Map<String, Object> valueMap;

		public Variables(String uidValue) {
			super();
			this.valueMap = new LinkedHashMap();
			this.uid = uidValue;
			// Unlike an optional variable, uid is put in the map on every construction, so b()
			// always returns exactly one entry.
			this.valueMap.put("uid", uidValue);
		}

		@Override
		public e.b.a.a.g_2 a() {
			return new RemoveVallaRiaVariablesMarshaller(this);
		}

		@Override
		public Map<String, Object> b() {
			return Collections.unmodifiableMap(this.valueMap);
		}
	}

	public static class Data
			implements e.b.a.a.k_2.a_2 {
		public static final p[] FIELDS;
		public final boolean removeMatchedUser;
		public volatile transient String cachedToString;
		public volatile transient int cachedHashCode;
		public volatile transient boolean hashCodeComputed;

		public Data(boolean removeMatchedUserValue) {
			super();
			this.removeMatchedUser = removeMatchedUserValue;
		}

		@Override
		public r a() {
			return new BooleanFieldWriter3(this);
		}

		public String toString() {
			if (cachedToString == null) {
				cachedToString = LogHelper.a(LogHelper.a("Data{removeMatchedUser="), removeMatchedUser, "}");
			}
			return cachedToString;
		}

		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (object instanceof Data) {
				Data that = (Data) object;
				return removeMatchedUser == that.removeMatchedUser;
			}
			return false;
		}

		public int hashCode() {
			if (!hashCodeComputed) {
				int h = 1;
				// With the seed 1 this gives 1000003 ^ 1231 for true and 1000003 ^ 1237 for false,
				// so the two results differ.
				h = h * 1000003 ^ Boolean.valueOf(removeMatchedUser).hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

		static {
			p[] fields = new p[1];
			Map<String, Object> argumentMap = new HashMap<>(1);
			Map<String, Object> variableMap = new HashMap<>(2);
			variableMap.put("kind", "Variable");
			variableMap.put("variableName", "uid");
			// The userId argument points at the variable named uid through a kind/variableName
			// map, matching removeMatchedUser(userId: $uid) in the document.
			argumentMap.put("userId", Collections.unmodifiableMap(variableMap));
			fields[0] = p.a("removeMatchedUser", "removeMatchedUser", Collections.unmodifiableMap(argumentMap), false, Collections.emptyList());
			FIELDS = fields;
		}

		public static final class Mapper
				implements q {
			public Mapper() {
				super();
			}

			@Override
			public Object a(s responseReader) {
				p[] fields = FIELDS;
				// The reader must be an e.b.a.e.f.a_2; the value read at index 0 becomes
				// removeMatchedUser.
				return new Data(((e.b.a.e.f.a_2) responseReader).a(fields[0]));
			}
		}
	}

	public static final class Builder {
		public String uid;
	}
}
