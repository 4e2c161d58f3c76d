/*
 * Supplies the constant operation name that TopicDetailQuery reports.
 */
package app.graphql;

public final class TopicDetailOperationName implements e.b.a.a.m_2 {
    @Override public String name() {
        return "getTopicDetails";
    }
}
