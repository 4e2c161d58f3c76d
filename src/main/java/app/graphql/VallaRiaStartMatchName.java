/*
 * Supplies a fixed operation name, the same for every instance.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class VallaRiaStartMatchName implements m_2 {
    @Override
    public String name() {
        return "vallaRiaStartMatch";
    }
}
