/*
 * Handles a conditional read for a feed node by delegating to asUserMapper; the condition string
 * is not used.
 */
package app.graphql;

import e.b.a.a.s;

public class ResponseFieldReader2 implements s.a_2 {
    public final FeedQuery.FeedNode.FeedNodeMapper mapper;
    public ResponseFieldReader2(FeedQuery.FeedNode.FeedNodeMapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Object a(String condition, s reader) {
        return mapper.asUserMapper.a(reader);
    }
}
