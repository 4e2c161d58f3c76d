/*
 * Writes an AsMoment: its typename under FIELDS[0], then its fragments, reached through the static
 * fragments(user) accessor, whose marshaller writes to the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class UserFieldWriter implements r {
   
    public final UsersWhoLikedPostQuery.AsMoment user;
	public UserFieldWriter(UsersWhoLikedPostQuery.AsMoment user) {
           this. user=user;
	}

	@Override
	public void a(t pResponseWriter) {
		   ((e.b.a.e.f.b_2) pResponseWriter).b(UsersWhoLikedPostQuery.AsMoment.FIELDS[0], user.typename);
	        UsersWhoLikedPostQuery.AsMoment.fragments(user).marshaller().a(pResponseWriter);
	}
    
	
}
