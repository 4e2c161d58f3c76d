/*
 * Writes the query result's single list field, FIELDS[0], with each element handed to a
 * PayUnconsumedListItemsWriter built around this marshaller.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

import java.util.List;

public class PayUnconsumedListDataMarshaller implements r {
    public final PayUnconsumedListQuery.Data source;

    public PayUnconsumedListDataMarshaller(PayUnconsumedListQuery.Data source) {
        this.source = source;
    }

    @Override
    public void a(t t) {
        // Despite the variable's name, FIELDS[0] is the payUnconsumedList entry, the only one in
        // Data.FIELDS.
        p typenameField = PayUnconsumedListQuery.Data.FIELDS[0];
        List<PayUnconsumedListQuery.PayUnconsumedList> payUnconsumedList = source.payUnconsumedList;
        PayUnconsumedListItemsWriter itemsWriter = new PayUnconsumedListItemsWriter(this);
        ((b_2)t).a(typenameField, payUnconsumedList, itemsWriter);
    }
}
