/*
 * Writes a NearbyUser.Album's six values in the index order of NearbyUser.Album.fields, the same
 * order AlbumMapper reads them in, so the two must change together.
 */
package app.bridge;

public class AlbumMarshaller2 implements e.b.a.a.r {
    public final NearbyUser.Album album;

    public AlbumMarshaller2(NearbyUser.Album album) {
        this.album = album;
    }

    @Override
    public void a(e.b.a.a.t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        responseWriter.b(NearbyUser.Album.fields[0], this.album.typename);
        // Only the id entry is cast to c_2, the same cast AlbumMapper uses when reading id.
        responseWriter.a((e.b.a.a.p.c_2) NearbyUser.Album.fields[1], this.album.id);
        responseWriter.b(NearbyUser.Album.fields[2], this.album.mediumUrl);
        responseWriter.b(NearbyUser.Album.fields[3], this.album.originalUrl);
        responseWriter.b(NearbyUser.Album.fields[4], this.album.thumbnailUrl);
        responseWriter.b(NearbyUser.Album.fields[5], this.album.facecropUrl);
    }
}
