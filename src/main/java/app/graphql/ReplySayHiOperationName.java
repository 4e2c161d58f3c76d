/*
 * Supplies the fixed operation name "replySayHi" whenever name() is asked.
 */
package app.graphql;

public final class ReplySayHiOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "replySayHi";
    }
}
