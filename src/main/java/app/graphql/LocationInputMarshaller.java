/*
 * Writes an OrderListQuery.PageInfo as three fields in FIELDS order: typename at index 0,
 * endCursor at index 1 and hasNextPage at index 2.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class LocationInputMarshaller implements r {
    public final OrderListQuery.PageInfo locationInput;

    public LocationInputMarshaller(OrderListQuery.PageInfo pageInfo) {
        this.locationInput = pageInfo;
    }

    @Override
    public void a(t writer) {
        p typenameField = OrderListQuery.PageInfo.FIELDS[0];
        String typename = this.locationInput.typename;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p endCursorField = OrderListQuery.PageInfo.FIELDS[1];
        String endCursor = this.locationInput.endCursor;
        responseWriter.b(endCursorField, endCursor);
        // hasNextPage is paired with the descriptor at index 2, the last one written, so FIELDS
        // must keep this order for names and values to match.
        responseWriter.b(OrderListQuery.PageInfo.FIELDS[2], this.locationInput.hasNextPage);
    }
}
