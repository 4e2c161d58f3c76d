/*
 * Operation name object whose name() returns the fixed string "publishMoment" on every call.
 */
package app.graphql;

public final class PublishMomentOperation implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "publishMoment";
    }
}
