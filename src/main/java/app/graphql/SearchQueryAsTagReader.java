package app.graphql;

import e.b.a.a.s;

/**
 * Reads a search entity of type Tag with the entity mapper's tag mapper.
 */
public class SearchQueryAsTagReader implements s.a_2 {
    public final SearchQuery.Entity.EntityMapper mapper;

    public SearchQueryAsTagReader(SearchQuery.Entity.EntityMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        return mapper.tagFieldMapper.a(reader);
    }
}
