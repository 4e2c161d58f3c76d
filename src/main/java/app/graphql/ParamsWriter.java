/*
 * Writes a GetProductsQuery unit's fields to the output in FIELDS order, indexes 0 through 6, so
 * each value must stay paired with the descriptor at the same index.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ParamsWriter implements r {
    public final GetProductsQuery.Unit unit;
    public ParamsWriter(GetProductsQuery.Unit unit) {
        this.unit = unit;
    }

    @Override
    public void a(t output) {
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) output;
        writer.b(GetProductsQuery.Unit.FIELDS[0], unit.typename);
        writer.b(GetProductsQuery.Unit.FIELDS[1], unit.display);
        writer.a(GetProductsQuery.Unit.FIELDS[2], unit.privileges, new NodeListWriter(this) );
        writer.b(GetProductsQuery.Unit.FIELDS[3], unit.productId);
        writer.b(GetProductsQuery.Unit.FIELDS[4], unit.userCanPurchase);
        // amount is boxed with Integer.valueOf, and the next field writes the code of the nested
        // unit rather than the unit object itself.
        writer.a(GetProductsQuery.Unit.FIELDS[5], Integer.valueOf(unit.amount));
        writer.b(GetProductsQuery.Unit.FIELDS[6], unit.unit.code);
    }
}
