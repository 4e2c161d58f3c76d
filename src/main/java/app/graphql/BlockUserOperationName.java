/*
 * Supplies the fixed operation name "blockUser" from name(), with no state and no arguments.
 */
package app.graphql;

public final class BlockUserOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "blockUser";
    }
}
