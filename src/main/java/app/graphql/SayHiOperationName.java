/*
 * Supplies the fixed operation name "getSayHiInfo" from name(), with no state and no arguments.
 */
package app.graphql;

public final class SayHiOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "getSayHiInfo";
    }
}
