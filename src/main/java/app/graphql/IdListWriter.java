/*
 * Writes each entry of the owning QueryParamMarshaller's queryParam list as one list item, using
 * the value from PullRequest.a().
 */
package app.graphql;

import app.data.model.PullRequest;
import java.io.IOException;

public class IdListWriter implements e.b.a.a.h_2.b_2 {
    public final QueryParamMarshaller queryParamMarshaller;

    public IdListWriter(QueryParamMarshaller queryParamMarshaller) {
        this.queryParamMarshaller = queryParamMarshaller;
    }

    @Override
    public void a(e.b.a.a.h_2.a_2 writer) throws IOException {
        for (PullRequest pullRequest : queryParamMarshaller.queryInput.queryParam) {
            // A null entry is written as a null item, so the list keeps its length and positions.
            writer.a(pullRequest != null ? pullRequest.a() : null);
        }
    }
}
