/*
 * Writes an OlaaUser album image's type name, id and four URL fields in the index order of
 * OlaaUser.Album.FIELDS; each index must match that array.
 */
package app.bridge;

public class ImageMarshaller implements e.b.a.a.r {
    public final OlaaUser.Album image;

    public ImageMarshaller(OlaaUser.Album image) {
        this.image = image;
    }

    @Override public void a(e.b.a.a.t writer) {
        OlaaUser.Album image = this.image;
        e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
        realWriter.b(OlaaUser.Album.FIELDS[0], image.typename);
        // The id is the one field whose descriptor is cast and written through the a overload.
        realWriter.a((e.b.a.a.p.c_2) OlaaUser.Album.FIELDS[1], image.id);
        realWriter.b(OlaaUser.Album.FIELDS[2], image.mediumUrl);
        realWriter.b(OlaaUser.Album.FIELDS[3], image.originalUrl);
        realWriter.b(OlaaUser.Album.FIELDS[4], image.thumbnailUrl);
        realWriter.b(OlaaUser.Album.FIELDS[5], image.facecropUrl);
    }
}
