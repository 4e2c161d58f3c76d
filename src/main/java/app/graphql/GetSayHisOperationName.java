/*
 * Supplies the fixed operation name "getSayHis" whenever name() is asked.
 */
package app.graphql;

public final class GetSayHisOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getSayHis";
    }
}
