/*
 * Supplies the fixed operation name deleteLocation through name().
 */
package app.graphql;

import e.b.a.a.m_2;

public final class DeleteLocationName implements m_2 {
    public DeleteLocationName() {
    }

    @Override
    public String name() {
        return "deleteLocation";
    }
}
