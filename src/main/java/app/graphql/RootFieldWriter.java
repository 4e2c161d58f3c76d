/*
 * Writes a Feed in order: typename, then pageInfo through its own marshaller, then edges as a list
 * whose items ListFieldWriter hands to each FeedEdge's marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class RootFieldWriter implements r {
   
    public final FeedQuery.Feed query;
	public RootFieldWriter(FeedQuery.Feed  query) {
           this. query=query;
	}

	@Override
	public void a(t rw) {
		 ((e.b.a.e.f.b_2) rw).b(FeedQuery.Feed.RESPONSE_FIELDS[0], 
				 query.typename);        
		 e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) rw;
		  writer.a(FeedQuery.Feed.RESPONSE_FIELDS[1], 
				  query.pageInfo.marshaller()) ;      
	     writer.a(FeedQuery.Feed.RESPONSE_FIELDS[2], query.edges, new ListFieldWriter(this));
	        
	}
	
	
}
