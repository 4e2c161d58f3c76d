/*
 * Writes a MomentUser album photo's type name, id and four URL fields in the index order of
 * MomentUser.Album.fields; each index must match that array.
 */
package app.bridge;

public class PhotoMarshaller implements e.b.a.a.r {
    public final MomentUser.Album photoData;

    public PhotoMarshaller(MomentUser.Album album) {
        this.photoData = album;
    }

    @Override public void a(e.b.a.a.t writer) {
        MomentUser.Album photo = this.photoData;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(MomentUser.Album.fields[0], photo.typename);
        // The id is the only field whose descriptor is cast and written through the a overload.
        realWriter.a((e.b.a.a.p.c_2) MomentUser.Album.fields[1], photo.id);
        realWriter.b(MomentUser.Album.fields[2], photo.mediumUrl);
        realWriter.b(MomentUser.Album.fields[3], photo.originalUrl);
        realWriter.b(MomentUser.Album.fields[4], photo.thumbnailUrl);
        realWriter.b(MomentUser.Album.fields[5], photo.facecropUrl);
    }
}
