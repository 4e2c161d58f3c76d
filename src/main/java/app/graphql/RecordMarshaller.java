/*
 * Writes a ChatsQuery.PageInfo as typename, endCursor and hasNextPage, each under the descriptor
 * at the same index of FIELDS; changing an index mislabels the values.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class RecordMarshaller implements r {
    public final ChatsQuery.PageInfo input;
    public RecordMarshaller(ChatsQuery.PageInfo input) {
        this.input = input;
    }
    @Override
    public void a(t writer) {
        writer.b(ChatsQuery.PageInfo.FIELDS[0], this.input.typename);
        writer.b(ChatsQuery.PageInfo.FIELDS[1], this.input.endCursor);
        writer.b(ChatsQuery.PageInfo.FIELDS[2], this.input.hasNextPage);
    }
}
