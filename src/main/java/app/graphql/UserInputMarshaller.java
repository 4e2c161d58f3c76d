package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserInputMarshaller implements r {
    public final UserListQuery.PageInfo userInput;

    public UserInputMarshaller(UserListQuery.PageInfo pageInfo) {
        this.userInput = pageInfo;
    }

    /**
     * Writes typename, endCursor and hasNextPage in FIELDS order 0 to 2. Each value is passed
     * through without null checks.
     */
    @Override
    public void a(t writer) {
        p typenameField = UserListQuery.PageInfo.FIELDS[0];
        String typename = this.userInput.__typename;
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(typenameField, typename);
        p endCursorField = UserListQuery.PageInfo.FIELDS[1];
        String endCursor = this.userInput.endCursor;
        responseWriter.b(endCursorField, endCursor);
        responseWriter.b(UserListQuery.PageInfo.FIELDS[2], this.userInput.hasNextPage);
    }
}
