/*
 * Writes a pay-verify result: its typename as a field, then its fragment fields written straight
 * into the same writer.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class PayVerifyConsumptionMarshaller implements r {
        public final PayVerifyConsumptionMutation.PayVerifyConsumption payVerifyConsumption;

        public PayVerifyConsumptionMarshaller(PayVerifyConsumptionMutation.PayVerifyConsumption payVerifyConsumption) {
            this.payVerifyConsumption = payVerifyConsumption;
        }

        @Override
        public void a(t writer) {
            p typeNameField = PayVerifyConsumptionMutation.PayVerifyConsumption.FIELDS[0];
            String typeName = payVerifyConsumption.__typename;
            ((e.b.a.e.f.b_2) writer).b(typeNameField, typeName);
            // The fragments are fetched through the static accessor and run directly on this
            // writer, not nested under a field, so their fields sit beside the typename.
            PayVerifyConsumptionMutation.PayVerifyConsumption.fragments(payVerifyConsumption).marshaller().a(writer);
        }
}
