/*
 * Adapts an ObjectQuery DataMapper to the object-reader interface s.d_2, passing each read to its
 * fieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ObjectReaderAdapter2 implements s.d_2 {
	public final ObjectQuery.Data.DataMapper mapper;

	public ObjectReaderAdapter2(ObjectQuery.Data.DataMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public Object a(s reader) {
		return this.mapper.fieldMapper.a(reader);
	}
}
