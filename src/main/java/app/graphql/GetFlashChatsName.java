/*
 * Supplies the fixed operation name that name() returns for every instance.
 */
package app.graphql;

import e.b.a.a.m_2;

public final class GetFlashChatsName implements m_2 {
    @Override
    public String name() {
        return "getFlashtChats";
    }
}
