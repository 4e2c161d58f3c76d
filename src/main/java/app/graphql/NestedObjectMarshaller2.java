/*
 * Writes a PayVerifyConsumptionMutation.Data as its single FIELDS[0] entry, delegating nested
 * output to the payVerifyConsumption object's own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class NestedObjectMarshaller2 implements r {
	public final PayVerifyConsumptionMutation.Data instance;

	public NestedObjectMarshaller2(PayVerifyConsumptionMutation.Data data) {
		this.instance = data;
	}

	@Override
	public void a(t writer) {
		((e.b.a.e.f.b_2) writer).a(PayVerifyConsumptionMutation.Data.FIELDS[0], this.instance.payVerifyConsumption.marshaller());
	}
}
