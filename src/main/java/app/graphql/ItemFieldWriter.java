/*
 * Writes a PayVerifyPurchase: first its typename under $responseFields[0], then the marshaller of
 * its fragments writes the rest to the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemFieldWriter implements r {
   
    public final PayVerifyPurchaseMutation.PayVerifyPurchase item;
	public ItemFieldWriter(PayVerifyPurchaseMutation.PayVerifyPurchase  item) {
           this. item=item;
	}

	@Override
	public void a(t pResponseWriter) {
		 ((e.b.a.e.f.b_2) pResponseWriter).b(PayVerifyPurchaseMutation.PayVerifyPurchase.$responseFields[0], item.typename);
	        item.fragments().marshaller().a(pResponseWriter);
	}
    
	
}
