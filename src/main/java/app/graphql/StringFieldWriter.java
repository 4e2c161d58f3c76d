/*
 * Writes only the typename of an AsFeedNode, under fields[0]; no other field of the node is
 * written.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class StringFieldWriter implements r {
    

	public final GetListByTopicQuery.AsFeedNode field;
	public StringFieldWriter(GetListByTopicQuery.AsFeedNode field) {
           this. field=field;
	}

	@Override
	public void a(t pResponseWriter) {
		  ((e.b.a.e.f.b_2) pResponseWriter).b(GetListByTopicQuery.AsFeedNode.fields[0], field.typename);
	}
   
	
}
