/*
 * Reads one nested object by delegating to the blockStatusMapper of the OlaaUser.OlaaUserMapper it
 * was built with.
 */
package app.bridge;

public class MomentsQueryFieldMapper
implements e.b.a.a.s.d_2 {
    public final OlaaUser.OlaaUserMapper queryData;

    public MomentsQueryFieldMapper(OlaaUser.OlaaUserMapper userMapper) {
        this.queryData = userMapper;
    }

    @Override
    public Object a(e.b.a.a.s s) {
        return this.queryData.blockStatusMapper.a(s);
    }
}
