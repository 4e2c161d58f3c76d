package app.graphql;

/**
 * Stateless: every instance reports the same fixed operation name string.
 */
public final class PayUnconsumedListOperationName implements e.b.a.a.m_2 {
    @Override // e.b.a.a.m_2
    public String name() {
        return "payUnconsumedList";
    }
}
