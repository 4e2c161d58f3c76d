/*
 * Supplies the fixed name "vallaRiaMatchInfo" through name(), with no other state.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class VallaRiaMatchInfo implements m_2 {
    @Override
    public String name() {
        return "vallaRiaMatchInfo";
    }
}
