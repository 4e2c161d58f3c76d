/*
 * Reads the node of a user feed edge by delegating to the nodeMapper held by the edge mapper
 * passed at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedNodeFieldReader implements s.d_2{
        public final FeedQuery.AsUserFeedEdge.AsUserFeedEdgeMapper mapper;

        public FeedNodeFieldReader(FeedQuery.AsUserFeedEdge.AsUserFeedEdgeMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a (s reader) {
            return mapper.nodeMapper.a(reader);
        }
    }
