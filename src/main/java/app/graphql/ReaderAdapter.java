/*
 * Adapts a ProfileVisitors mapper to the object-reader interface s.d_2, reading each nested object
 * through its pageInfoFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ReaderAdapter implements s.d_2 {
	public final GetVisitorListQuery.ProfileVisitors.Mapper mapper;

	public ReaderAdapter(GetVisitorListQuery.ProfileVisitors.Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public Object a(s reader) {
		return this.mapper.pageInfoFieldMapper.a(reader);
	}
}
