/*
 * Writes each OlaaUser tag in a list as a nested item, using that tag's own marshaller. The
 * constructor argument is not kept.
 */
package app.bridge;

import java.util.List;

public class TopicItemListWriter implements e.b.a.a.t.b_2 {

    public TopicItemListWriter(MomentMarshaller marshaller) {
    }

    @Override public void a(List list, e.b.a.a.t.a_2 listItemWriter) {
        for (OlaaUser.Tag tag : (List<OlaaUser.Tag>)list) {
            ((e.b.a.e.f.b_2.b_3) listItemWriter).a(tag.marshaller());
        }
    }
}
