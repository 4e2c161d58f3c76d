/*
 * Writes one PayUnconsumedList entry field by field into a response writer, pairing each value
 * with the descriptor at the same index of PayUnconsumedList.FIELDS. Values go in descriptor
 * order, from typename at index 0 through signature at index 5, so reordering FIELDS without
 * changing this method would pair names with the wrong values.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatUserMarshaller implements r {
    public final PayUnconsumedListQuery.PayUnconsumedList chatUser;

    public ChatUserMarshaller(PayUnconsumedListQuery.PayUnconsumedList payUnconsumedList) {
        this.chatUser = payUnconsumedList;
    }

    @Override
    public void a(t writer) {
        p typenameField = PayUnconsumedListQuery.PayUnconsumedList.FIELDS[0];
        String typename = this.chatUser.typeName;
        // The writer must be an e.b.a.e.f.b_2; any other t implementation makes this cast throw
        // ClassCastException.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p currencyCodeField = PayUnconsumedListQuery.PayUnconsumedList.FIELDS[1];
        String currencyCode = this.chatUser.currencyCode;
        responseWriter.b(currencyCodeField, currencyCode);
        responseWriter.b(PayUnconsumedListQuery.PayUnconsumedList.FIELDS[2], this.chatUser.price);
        responseWriter.b(PayUnconsumedListQuery.PayUnconsumedList.FIELDS[3], this.chatUser.productId);
        responseWriter.b(PayUnconsumedListQuery.PayUnconsumedList.FIELDS[4], this.chatUser.purchaseData);
        responseWriter.b(PayUnconsumedListQuery.PayUnconsumedList.FIELDS[5], this.chatUser.signature);
    }
}
