/*
 * Adapts an AsUserMapper to the conditional-reader interface, passing both the reader and the
 * received type name to its fragmentsMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class RawFieldReaderAdapter implements s.a_2 {
	public final FeedQuery.AsUser.AsUserMapper wrapper;

	public RawFieldReaderAdapter(FeedQuery.AsUser.AsUserMapper mapper) {
		this.wrapper = mapper;
	}

	@Override
	public Object a(String conditionalType, s reader) {
		return this.wrapper.fragmentsMapper.a(reader, conditionalType);
	}
}
