/*
 * Writes a Privilege in three steps that match the FIELDS indices: typename at 0, the code of
 * privilegeType at 1 and valid at 2.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ProfileFieldWriter implements r {
   

    public final GetProductsQuery.Privilege profile;
	public ProfileFieldWriter(GetProductsQuery.Privilege  profile) {
           this. profile=profile;
	}

	@Override
	public void a(t pResponseWriter) {
		 ((e.b.a.e.f.b_2) pResponseWriter).b(GetProductsQuery.Privilege.FIELDS[0], profile.typename);
	        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) pResponseWriter;
	        // privilegeType must be non-null, since reading .code on null throws
	        // NullPointerException.
	        writer.b(GetProductsQuery.Privilege.FIELDS[1], profile.privilegeType.code);
	        writer.b(GetProductsQuery.Privilege.FIELDS[2], profile.valid);
	}
    
	
}
