package app.graphql;

import e.b.a.a.s;

public class ItemReaderAdapter implements s.d_2 {
    public final LikedPostsQuery.Data.DataMapper dataMapper;

    public ItemReaderAdapter(LikedPostsQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    /**
     * Delegates to the parent mapper's likedPostFieldMapper, which is shared across reads.
     */
    @Override
    public Object a(s reader) {
        return this.dataMapper.likedPostFieldMapper.a(reader);
    }
}
