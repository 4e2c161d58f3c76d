/*
 * Returns the fixed operation name payStatus from name() on every call.
 */
package app.graphql;

public final class PayStatusQuery2OperationName
		implements e.b.a.a.m_2 {
	@Override public String name() {
		return "payStatus";
	}

}
