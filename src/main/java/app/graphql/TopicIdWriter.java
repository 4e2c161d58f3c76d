/*
 * Writes the single topicId variable of TopicDetailQuery, passing CustomType.ID along with the
 * value.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class TopicIdWriter implements g_2 {
    final TopicDetailQuery.Variables variables;

    public TopicIdWriter(TopicDetailQuery.Variables variables) {
        this.variables = variables;
    }

    public void a(h_2 writer) throws IOException {
        writer.a("topicId", CustomType.ID, this.variables.topicId);
    }
}
