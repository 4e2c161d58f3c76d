/*
 * Writes the topic list of a Moment in list order by passing each Moment.Topic's marshaller() to
 * the list item writer.
 */
package app.bridge;

import e.b.a.a.r;
import e.b.a.a.t;
import java.util.List;

public class CommentListWriter implements t.b_2 {
    // The owning marshaller is not used.
    public CommentListWriter(MomentMarshaller2 marshaller) {}

    @Override
    public void a(List items, t.a_2 listItemsWriter) {
        // The cast is unchecked, so an element that is not a Moment.Topic throws
        // ClassCastException inside the loop.
        for (Moment.Topic topic : (List<Moment.Topic>) items) {
            r commentMarshaller = topic.marshaller();
            listItemsWriter.a(commentMarshaller);
        }
    }
}
