package app.graphql;

import e.b.a.a.s;

public class ResponseMapper implements s.d_2 {
   
    public final BlockListQuery.Edge.EdgeMapper mapper ;
	public ResponseMapper(BlockListQuery.Edge.EdgeMapper mapper) {
           this.  mapper=mapper;
	}

	@Override
	public Object a(s pResponseReader) {
		 return mapper.fieldMapper.a(pResponseReader);
	}
    
	
}
