/*
 * Reports the fixed operation name getFeedLikeList and holds no state.
 */
package app.graphql;

public final class FeedLikeListQuery implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getFeedLikeList";
    }
}
