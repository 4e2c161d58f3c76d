/*
 * Adapts a ChatHistory.Record.RecordMapper to the s.d_2 callback: every read is delegated to that
 * mapper's dataMapper with the reader passed in.
 */
package app.bridge;

import e.b.a.a.s;

public class AlbumFieldReader2 implements s.d_2 {
    public final ChatHistory.Record.RecordMapper reader;

    public AlbumFieldReader2(ChatHistory.Record.RecordMapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(s responseReader) {
        return reader.dataMapper.a(responseReader);
    }
}
