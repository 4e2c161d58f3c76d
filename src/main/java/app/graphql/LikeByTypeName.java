/*
 * Supplies the fixed operation name likeByType, which LikeByTypeMutation returns from name().
 */
package app.graphql;

import e.b.a.a.m_2;

public final class LikeByTypeName implements m_2 {
    public String name() {
        return "likeByType";
    }
}
