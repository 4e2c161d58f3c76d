/*
 * Delegates reading one album item to the albumMapper held by the NearbyUserMapper behind its
 * AlbumListReader.
 */
package app.bridge;

public class AlbumReader2 implements e.b.a.a.s.d_2 {
    public final AlbumListReader albumList;

    public AlbumReader2(AlbumListReader albumListReader) {
        this.albumList = albumListReader;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return this.albumList.userMapper.albumMapper.a(reader);
    }
}
