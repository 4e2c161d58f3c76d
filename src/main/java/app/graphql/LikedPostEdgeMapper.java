/*
 * Reads each item of the liked-post edge list. It gives the item reader a LikedPostEdgeReader
 * bound to this mapper, which reaches back through likedPostMapper to its edges mapper.
 */
package app.graphql;

import e.b.a.a.s;

public class LikedPostEdgeMapper implements s.c_2 {
        public final LikeListByTypeQuery.LikedPost.LikedPostMapper likedPostMapper;

        public LikedPostEdgeMapper(LikeListByTypeQuery.LikedPost.LikedPostMapper mapper) {
            this.likedPostMapper = mapper;
        }

        @Override
        public Object a(s.b_2 reader) {
            return ((e.b.a.e.f.a_2.a_3) reader).a(new LikedPostEdgeReader(this));
        }
    }
