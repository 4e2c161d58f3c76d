/*
 * Writes an AsMoment's olaaMoment fragment through a new MomentMarshaller2.
 */
package app.graphql;

import app.bridge.MomentMarshaller2;
import app.bridge.Moment;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalFragmentWriter implements r {
    
    public final UsersWhoLikedPostQuery.AsMoment.Fragments fragments;

    public OptionalFragmentWriter(UsersWhoLikedPostQuery.AsMoment.Fragments x) {
           this.fragments= x;
    }

	@Override
	public void a(t pRw) {
		
        final Moment $olaaMoment = fragments.olaaMoment;
        // When the fragment is null, nothing at all is written.
        if ($olaaMoment != null) {
        	(new MomentMarshaller2 ($olaaMoment)).a(pRw);
        }
      
		
	}

  
}
