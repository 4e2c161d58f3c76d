/*
 * Used when the likedPost edges list is read, once for each list item.
 */
package app.graphql;

import e.b.a.a.s;

/**
 * Reads the likedPost edges list, each item through the mapper's edgesMapper.
 */
public class LikeListByTypeEdgeListReader implements s.c_2 {
    public final LikeListByTypeQuery.LikedPost.LikedPostMapper mapper;

    public LikeListByTypeEdgeListReader(LikeListByTypeQuery.LikedPost.LikedPostMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 listItemReader) {
        // The cast assumes the list item reader has this concrete type. A new anonymous reader is
        // made for each item and looks up edgesMapper only when it is called.
        return ((e.b.a.e.f.a_2.a_3) listItemReader).a(new s.d_2<LikeListByTypeQuery.Edge>() {
            @Override
            public LikeListByTypeQuery.Edge a(s reader) {
                return mapper.edgesMapper.a(reader);
            }
        });
    }
}
