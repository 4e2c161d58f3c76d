/*
 * Reads one album entry by delegating to the AlbumMapper held by the resolver's MomentUserMapper.
 */
package app.bridge;

public class AlbumFieldMapper
implements e.b.a.a.s.d_2 {
    public final AlbumResolver resolver;

    public AlbumFieldMapper(AlbumResolver albumResolver) {
        this.resolver = albumResolver;
    }

    @Override
    public Object a(e.b.a.a.s s) {
        return this.resolver.momentUserMapper.albumMapper.a(s);
    }
}
