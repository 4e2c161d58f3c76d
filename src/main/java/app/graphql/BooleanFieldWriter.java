/*
 * Serializes a LikeByTypeData by writing its likePost value under the first entry of
 * LikeByTypeData.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class BooleanFieldWriter implements r {
   
	public final LikeByTypeMutation.LikeByTypeData flag;
	public BooleanFieldWriter(LikeByTypeMutation.LikeByTypeData  flag) {
           this. flag=flag;
	}

	@Override
	public void a(t rw) {
		 ((e.b.a.e.f.b_2) rw).b(LikeByTypeMutation.LikeByTypeData.FIELDS[0], flag.likePost);
	}
    
	
}
