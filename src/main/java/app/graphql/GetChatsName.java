/*
 * Returns the constant operation name getChats from name() on every call.
 */
package app.graphql;

public final class GetChatsName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getChats";
    }
}
