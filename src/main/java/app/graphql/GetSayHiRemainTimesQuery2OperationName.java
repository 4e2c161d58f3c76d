/*
 * Returns the fixed operation name getSayHiRemainTimes from name() on every call.
 */
package app.graphql;

public final class GetSayHiRemainTimesQuery2OperationName
        implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getSayHiRemainTimes";
    }
}
