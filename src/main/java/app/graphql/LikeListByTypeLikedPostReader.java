package app.graphql;

import e.b.a.a.s;

public class LikeListByTypeLikedPostReader implements s.d_2 {
    public final LikeListByTypeQuery.Data.DataMapper dataMapper;

    public LikeListByTypeLikedPostReader(LikeListByTypeQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    /**
     * Delegates to the parent mapper's likedPostMapper, which is shared across reads.
     */
    @Override
    public Object a(s reader) {
        return this.dataMapper.likedPostMapper.a(reader);
    }
}
