/*
 * Supplies the fixed operation name updateLocation through name().
 */
package app.graphql;

public final class UpdateLocationOperation implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "updateLocation";
    }
}
