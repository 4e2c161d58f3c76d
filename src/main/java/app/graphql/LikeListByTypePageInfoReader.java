/*
 * Reads the page info of a liked-post list by passing the reader to the pageInfoMapper of the
 * mapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class LikeListByTypePageInfoReader implements s.d_2 {
        public final LikeListByTypeQuery.LikedPost.LikedPostMapper mapper;

        public LikeListByTypePageInfoReader(LikeListByTypeQuery.LikedPost.LikedPostMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(s reader) {
            return mapper.pageInfoMapper.a(reader);
        }
    }
