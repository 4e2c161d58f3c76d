/*
 * Reads one album object from a list item by passing the reader to the album mapper held by the
 * owning AlbumReader's topic mapper.
 */
package app.bridge;

public class AlbumFieldReader implements e.b.a.a.s.d_2 {

    public final AlbumReader albumReader;

    public AlbumFieldReader(AlbumReader albumReader) {
        this.albumReader = albumReader;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return albumReader.topicReader.albumMapper.a(reader);
    }

}
