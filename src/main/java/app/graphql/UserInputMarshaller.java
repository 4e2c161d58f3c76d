/*
 * Writes a GetVisitorListQuery.PageInfo as typename, endCursor and hasNextPage, each paired with
 * the descriptor at index 0, 1 and 2 of PageInfo.FIELDS.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserInputMarshaller implements r {
    public final GetVisitorListQuery.PageInfo userInput;

    public UserInputMarshaller(GetVisitorListQuery.PageInfo pageInfo) {
        this.userInput = pageInfo;
    }

    @Override
    public void a(t writer) {
        p typenameField = GetVisitorListQuery.PageInfo.FIELDS[0];
        String typename = this.userInput.typename;
        // The writer must be an e.b.a.e.f.b_2, or this cast throws ClassCastException.
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p endCursorField = GetVisitorListQuery.PageInfo.FIELDS[1];
        String endCursor = this.userInput.endCursor;
        responseWriter.b(endCursorField, endCursor);
        responseWriter.b(GetVisitorListQuery.PageInfo.FIELDS[2], this.userInput.hasNextPage);
    }
}
