/*
 * Supplies the fixed operation name getUserProfile from name().
 */
package app.graphql;

import e.b.a.a.m_2;

public final class UserProfileOperation implements m_2 {
    public String name() {
        return "getUserProfile";
    }
}
