/*
 * Writes ViewTopicMutation's topicId variable under the name topicId, typed as CustomType.ID; an
 * IOException from the input writer propagates to the caller.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class TopicIdArgWriter implements e.b.a.a.g_2 {
    public final ViewTopicMutation.Variables variables;

    public TopicIdArgWriter(ViewTopicMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("topicId", CustomType.ID, this.variables.topicId);
    }
}
