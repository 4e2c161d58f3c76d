/*
 * Writes the TopicPublishListQuery variables after, before and topicIds, in that order, each only
 * when its b flag is true; unset variables are left out entirely.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class VariablesMarshaller implements g_2 {
    public final TopicPublishListQuery.Variables variables;

    public VariablesMarshaller(TopicPublishListQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        if(this.variables.after.b) {
            writer.a("after", this.variables.after.a);
        }

        if(this.variables.before.b) {
            writer.a("before", this.variables.before.a);
        }

        if(this.variables.topicIds.b) {
            // A set topicIds whose value is null is written as an explicit null; otherwise a
            // ListValuesWriter over this marshaller writes the list items.
            writer.a("topicIds", this.variables.topicIds.a != null?new ListValuesWriter(this):null);
        }
    }
}
