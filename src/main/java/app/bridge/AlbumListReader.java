/*
 * Turns one album list item into a NearbyUser.Album by passing an AlbumReader2 that reaches back
 * to the mapper's shared albumMapper.
 */
package app.bridge;

public class AlbumListReader implements e.b.a.a.s.c_2 {
    public final NearbyUser.NearbyUserMapper userMapper;

    public AlbumListReader(NearbyUser.NearbyUserMapper nearbyUserMapper) {
        this.userMapper = nearbyUserMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 listItems) {
        AlbumReader2 albumReader = new AlbumReader2(this);
        return (NearbyUser.Album)((e.b.a.e.f.a_2.a_3) listItems).a(albumReader);
    }
}
