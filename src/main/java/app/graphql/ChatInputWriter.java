/*
 * Writes the five fields of a PayPreCheck to the given writer, pairing FIELDS[0] through FIELDS[4]
 * with typename, productId, purchasedBefore, success and errMsg, in that order.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatInputWriter implements r {
    public final PayPreCheckQuery.PayPreCheck payPreCheck;

    public ChatInputWriter(PayPreCheckQuery.PayPreCheck payPreCheck) {
        this.payPreCheck = payPreCheck;
    }

    @Override
    public void a(t writer) {
        // Each index must match the order of FIELDS, or a value lands under the wrong field. The
        // cast fails with ClassCastException for a writer of any other type.
        p field = PayPreCheckQuery.PayPreCheck.FIELDS[0];
        String typename = this.payPreCheck.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        field = PayPreCheckQuery.PayPreCheck.FIELDS[1];
        String productId = this.payPreCheck.productId;
        ((e.b.a.e.f.b_2) writer).b(field, productId);
        field = PayPreCheckQuery.PayPreCheck.FIELDS[2];
        Boolean purchasedBefore = this.payPreCheck.purchasedBefore;
        ((e.b.a.e.f.b_2) writer).b(field, purchasedBefore);
        field = PayPreCheckQuery.PayPreCheck.FIELDS[3];
        Boolean success = this.payPreCheck.success;
        ((e.b.a.e.f.b_2) writer).b(field, success);
        field = PayPreCheckQuery.PayPreCheck.FIELDS[4];
        String errMsg = this.payPreCheck.errMsg;
        ((e.b.a.e.f.b_2) writer).b(field, errMsg);
    }
}
