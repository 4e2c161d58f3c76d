/*
 * Returns the fixed operation name visitProfile from name() on every call.
 */
package app.graphql;

public final class VisitProfileQuery
		implements e.b.a.a.m_2 {
	@Override public String name() {
		return "visitProfile";
	}

}
