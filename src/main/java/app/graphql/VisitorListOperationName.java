/*
 * Supplies the constant operation name getVisitorList from name() on every call.
 */
package app.graphql;

public final class VisitorListOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getVisitorList";
    }
}
