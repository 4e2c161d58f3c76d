/*
 * Passes each album string of the adapter's moment to writeString in list order; MomentAdapter
 * creates it only for a non-null list.
 */
package app.data.model;

import e.b.a.a.h_2;
import java.io.IOException;

public class MomentAlbumWriter implements h_2.b_2 {
    public final MomentAdapter momentInfo;

    public MomentAlbumWriter(MomentAdapter momentInfo) {
        this.momentInfo = momentInfo;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        for (String album : momentInfo.moment.album.a) {
            listItemWriter.writeString(album);
        }

    }
}
