package app.bridge;

import e.b.a.a.s;

public class OlaaUserAlbumReader implements s.c_2 {
    public final OlaaUser.OlaaUserMapper mapper;

    public OlaaUserAlbumReader(OlaaUser.OlaaUserMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        // Each list item is one Album, read by the user mapper's albumMapper.
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a((s.d_2<OlaaUser.Album>) reader -> mapper.albumMapper.a(reader));
    }
}
