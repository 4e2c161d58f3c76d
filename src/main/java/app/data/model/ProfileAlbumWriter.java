/*
 * Passes each album string of the adapter's profile to writeString in list order; ProfileAdapter
 * creates it only for a non-null list.
 */
package app.data.model;

import e.b.a.a.h_2;
import java.io.IOException;

public class ProfileAlbumWriter implements h_2.b_2 {
    public final ProfileAdapter profile;

    public ProfileAlbumWriter(ProfileAdapter profile) {
        this.profile = profile;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        for (String album : profile.profile.album.a) {
            listItemWriter.writeString(album);
        }

    }
}
