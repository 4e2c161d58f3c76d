/*
 * Writes the GetChatHistories variables by handing the writer the name "queryParam" together with
 * an IdListWriter built on this object.
 */
package app.graphql;

import java.io.IOException;

public class QueryParamMarshaller implements e.b.a.a.g_2 {
    public final GetChatHistoriesQuery.GetChatHistoriesVariables queryInput;

    public QueryParamMarshaller(GetChatHistoriesQuery.GetChatHistoriesVariables queryInput) {
        this.queryInput = queryInput;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("queryParam", new IdListWriter(this));
    }
}
