/*
 * Writes FeedEdge items by handing each element's marshaller, in list order, to the item writer.
 * The RootFieldWriter argument is ignored.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class ListFieldWriter implements t.b_2 {
    

	public ListFieldWriter(RootFieldWriter  rootFieldWriter) {
		
	}

	@Override
	public void a(List list, t.a_2 listItemWriter) {
		for (FeedQuery.FeedEdge next : (List<FeedQuery.FeedEdge>)list) {
        
          r nextMarshaller = next.marshaller();
          ((e.b.a.e.f.b_2.b_3) listItemWriter).a(nextMarshaller);
        }
	}
}
