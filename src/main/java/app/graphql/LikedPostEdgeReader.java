/*
 * Reads one liked-post edge through the edges mapper reached from edgeMapper via likedPostMapper;
 * both links must be non-null.
 */
package app.graphql;

import e.b.a.a.s;

public class LikedPostEdgeReader implements s.d_2 {
        public final LikedPostEdgeMapper edgeMapper;

        public LikedPostEdgeReader(LikedPostEdgeMapper edgeMapper) {
            this.edgeMapper = edgeMapper;
        }

        @Override
        public Object a(s reader) {
            return edgeMapper.likedPostMapper.edgesMapper.a(reader);
        }
}
