/*
 * Reads a PostList page info object by passing each reader to the pageInfoFieldMapper of the
 * PostListMapper given at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class FeedFieldReader implements s.d_2 {
    public final PostListQuery.PostList.PostListMapper postListMapper;

    public FeedFieldReader(PostListQuery.PostList.PostListMapper postListMapper) {
        this.postListMapper = postListMapper;
    }

    @Override
    public Object a(s reader) {
        return this.postListMapper.pageInfoFieldMapper.a(reader);
    }
}
