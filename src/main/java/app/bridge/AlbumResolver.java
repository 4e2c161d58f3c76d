/*
 * Resolves one album list item: wraps itself in an AlbumFieldMapper, hands that to the item reader
 * cast to a_3, and casts the result to MomentUser.Album.
 */
package app.bridge;

public class AlbumResolver implements e.b.a.a.s.c_2 {
    public final MomentUser.MomentUserMapper momentUserMapper;

    public AlbumResolver(MomentUser.MomentUserMapper momentUserMapper) {
        this.momentUserMapper = momentUserMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 itemReader) {
        AlbumFieldMapper albumFieldMapper = new AlbumFieldMapper(this);
        return (MomentUser.Album) ((e.b.a.e.f.a_2.a_3) itemReader).a(albumFieldMapper);
    }
}
