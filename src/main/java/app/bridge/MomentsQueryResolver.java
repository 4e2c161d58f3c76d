/*
 * Resolves one list item as a User.Photo by handing the item reader a PhotoFieldReader built
 * around this resolver and its User.UserMapper.
 */
package app.bridge;

public class MomentsQueryResolver
implements e.b.a.a.s.c_2 {
    public final User.UserMapper queryData;

    public MomentsQueryResolver(User.UserMapper userMapper) {
        this.queryData = userMapper;
    }

    @Override
    public Object a(e.b.a.a.s.b_2 itemReader) {
        PhotoFieldReader photoFieldReader = new PhotoFieldReader(this);
        return (User.Photo) ((e.b.a.e.f.a_2.a_3) itemReader).a(photoFieldReader);
    }
}
