/*
 * Supplies the fixed operation name "getFlashUser" whenever name() is asked.
 */
package app.graphql;

public final class GetFlashUserOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getFlashUser";
    }
}
