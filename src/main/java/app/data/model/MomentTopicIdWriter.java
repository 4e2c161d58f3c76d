/*
 * Passes each topic id of the adapter's moment to the list item writer, tagged CustomType.ID;
 * MomentAdapter creates it only for a non-null list.
 */
package app.data.model;

import e.b.a.a.h_2;
import java.io.IOException;

public class MomentTopicIdWriter implements h_2.b_2 {
    public final MomentAdapter momentInfo;

    public MomentTopicIdWriter(MomentAdapter momentInfo) {
        this.momentInfo = momentInfo;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        for (String topicId : momentInfo.moment.topicId.a) {
            listItemWriter.a(CustomType.ID, topicId);
        }
    }
}
