/*
 * Supplies the fixed operation name "getFeedDetails".
 */
package app.graphql;

public final class GetFeedDetailsOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getFeedDetails";
    }
}
