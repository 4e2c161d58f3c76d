/*
 * Turns one tag list item into a NearbyUser.Tag by passing a TagReader that reaches back to the
 * mapper's shared tagMapper.
 */
package app.bridge;

public class TagListReader implements e.b.a.a.s.c_2 {
    public final NearbyUser.NearbyUserMapper userMapper;

    public TagListReader(NearbyUser.NearbyUserMapper nearbyUserMapper) {
        this.userMapper = nearbyUserMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 listItems) {
        TagReader tagReader = new TagReader(this);
        return (NearbyUser.Tag)((e.b.a.e.f.a_2.a_3)listItems).a(tagReader);
    }
}
