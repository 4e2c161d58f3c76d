package app.bridge;

import e.b.a.a.s;

/**
 * Reads each entry of a user's album with the OlaaUserMapper's shared albumMapper.
 */
public class UserAlbumListReader implements s.c_2 {
    public final OlaaUser.OlaaUserMapper mapper;

    public UserAlbumListReader(OlaaUser.OlaaUserMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a((s.d_2<OlaaUser.Album>) mapper.albumMapper::a);
    }
}
