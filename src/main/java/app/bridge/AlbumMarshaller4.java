/*
 * Writes one FlashUserAlbum's six values to the writer in the index order of
 * FlashUserAlbum.fields, the same order AlbumMapper reads them back in. The id at index 1 goes
 * through the p.c_2 overload because that descriptor is declared with CustomType.ID.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class AlbumMarshaller4 implements r {
    public final FlashUser.FlashUserAlbum album;

    public AlbumMarshaller4(FlashUser.FlashUserAlbum param) {
        album = param;
    }

    @Override
    public void a(t paramt) {
        paramt.b(FlashUser.FlashUserAlbum.fields[0], album.typename);
        paramt.a((p.c_2) FlashUser.FlashUserAlbum.fields[1], album.albumId);
        paramt.b(FlashUser.FlashUserAlbum.fields[2], album.mediumUrl);
        paramt.b(FlashUser.FlashUserAlbum.fields[3], album.originalUrl);
        paramt.b(FlashUser.FlashUserAlbum.fields[4], album.thumbnailUrl);
        paramt.b(FlashUser.FlashUserAlbum.fields[5], album.facecropUrl);
    }
}
