package app.graphql;

/**
 * The search operation's name; it must equal the one in SearchQuery's query document.
 */
public final class SearchQueryOperationName implements e.b.a.a.m_2 {
    @Override
    public String name() {
        return "search";
    }
}
