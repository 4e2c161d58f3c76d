/*
 * Returns the constant string payPreCheck from name() on every call.
 */
package app.graphql;

public final class PayPreCheckName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "payPreCheck";
    }
}
