/*
 * Delegates reading one tag item to the tagMapper of the NearbyUserMapper behind its
 * TagListReader.
 */
package app.bridge;

public class TagReader implements e.b.a.a.s.d_2 {
    public final TagListReader tagList;

    public TagReader(TagListReader tagListReader) {
        this.tagList = tagListReader;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return this.tagList.userMapper.tagMapper.a(reader);
    }
}
