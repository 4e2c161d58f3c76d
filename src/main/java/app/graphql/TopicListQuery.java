/*
 * Reports the fixed operation name getListByTopic and holds no state.
 */
package app.graphql;

public final class TopicListQuery implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "getListByTopic";
    }
}
