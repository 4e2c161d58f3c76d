/*
 * Writes a MomentTopic album's six string fields in the index order of MomentTopic.Album.FIELDS,
 * so each index here must name the same field as in that array.
 */
package app.bridge;

public class AlbumMarshaller implements e.b.a.a.r {
    public final MomentTopic.Album album;

    public AlbumMarshaller(MomentTopic.Album album) {
        this.album = album;
    }

    @Override public void a(e.b.a.a.t writer) {
        MomentTopic.Album album = this.album;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(MomentTopic.Album.FIELDS[0], album.typename);
        // FIELDS[1] is the only entry built with CustomType.ID, and it alone is cast and written
        // through the a overload.
        realWriter.a((e.b.a.a.p.c_2) MomentTopic.Album.FIELDS[1], album.id);
        realWriter.b(MomentTopic.Album.FIELDS[2], album.mediumUrl);
        realWriter.b(MomentTopic.Album.FIELDS[3], album.originalUrl);
        realWriter.b(MomentTopic.Album.FIELDS[4], album.thumbnailUrl);
        realWriter.b(MomentTopic.Album.FIELDS[5], album.facecropUrl);
    }
}
