package app.graphql;

public final class DeleteByTypeOperationName implements e.b.a.a.m_2 {
    /**
     * Must match the operation name declared in the query it identifies.
     */
    @Override
    public String name() {
        return "deleteByType";
    }
}
