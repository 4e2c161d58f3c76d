/*
 * Supplies the fixed operation name "getUserDistance", used as
 * GetUserDistanceQuery.OPERATION_NAME.
 */
package app.graphql;

public final class GetUserDistanceOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getUserDistance";
    }
}
