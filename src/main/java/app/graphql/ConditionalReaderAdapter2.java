/*
 * Adapts an EntityMapper to the conditional-reader interface s.a_2: the type name is ignored and
 * each read goes to its userFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ConditionalReaderAdapter2 implements s.a_2 {
	public final SearchQuery.Entity.EntityMapper mapper;

	public ConditionalReaderAdapter2(SearchQuery.Entity.EntityMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public Object a(String conditionalType, s reader) {
		return this.mapper.userFieldMapper.a(reader);
	}
}
