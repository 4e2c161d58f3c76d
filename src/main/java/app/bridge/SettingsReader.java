/*
 * Delegates reading one nested item to the messageInfoMapper held by the given
 * ChatHistory.Data.DataMapper.
 */
package app.bridge;

public class SettingsReader implements e.b.a.a.s.d_2 {
    public final ChatHistory.Data.DataMapper data;

    public SettingsReader(ChatHistory.Data.DataMapper dataMapper) {
        this.data = dataMapper;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return this.data.messageInfoMapper.a(reader);
    }
}
