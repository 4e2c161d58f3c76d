/*
 * Turns one list item into a ChatHistory.Record by passing a PhotoReader that reaches back to the
 * ChatHistoryMapper's recordMapper.
 */
package app.bridge;

public class PhotoListReader implements e.b.a.a.s.c_2 {
    public final ChatHistory.ChatHistoryMapper photos;

    public PhotoListReader(ChatHistory.ChatHistoryMapper chatHistoryMapper) {
        this.photos = chatHistoryMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 listItems) {
        PhotoReader photoReader = new PhotoReader(this);
        return (ChatHistory.Record)((e.b.a.e.f.a_2.a_3)listItems).a(photoReader);
    }
}
