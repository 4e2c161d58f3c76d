/*
 * Writes a block-list node as its __typename first, then lets the node's fragments marshaller add
 * the profile fields to the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BlockListNodeMarshaller implements r {
   
	  public final BlockListQuery.Node fragment;
    
	public BlockListNodeMarshaller(BlockListQuery.Node field) {
           this.  fragment=field;
	}

	@Override
	public void a(t pResponseWriter) {
		   ((e.b.a.e.f.b_2) pResponseWriter).b(BlockListQuery.Node.FIELDS[0], fragment.typename);
		    BlockListQuery.Node.getFragments(fragment).marshaller().a(pResponseWriter);
		
	}
    
	
}
