/*
 * Reads an edge's node field by handing the reader to the edge mapper's nodeFieldMapper and
 * returning its result.
 */
package app.graphql;

import e.b.a.a.s;

public class BlockListNodeReader implements s.d_2 {
   
    public final BlockListQuery.Edge.Mapper mapper ;
	public BlockListNodeReader(BlockListQuery.Edge.Mapper mapper) {
           this.  mapper=mapper;
	}

	@Override
	public Object a(s pResponseReader) {
		 return mapper.nodeFieldMapper.a(pResponseReader);
	}
    
	
}
