/*
 * Returns the fixed name "ignoreSayHi" from name() and holds no state.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class IgnoreSayHiOption implements m_2 {

    @Override
    public String name() {
        return "ignoreSayHi";
    }
}
