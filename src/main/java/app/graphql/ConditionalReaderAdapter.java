/*
 * Reads one list item by wrapping the held post-list mapper in a ProductMapper, passing it to the
 * reader and casting the result to a PostListQuery.Edge.
 */
package app.graphql;

import e.b.a.a.s;

public class ConditionalReaderAdapter implements s.c_2
{
    public final PostListQuery.PostList.PostListMapper source;

    public ConditionalReaderAdapter(PostListQuery.PostList.PostListMapper source){
        this.source = source;
    }

    @Override
    public Object a(s.b_2 reader)
    {
        ProductMapper itemMapper = new ProductMapper(this);
        return  (PostListQuery.Edge) ((e.b.a.e.f.a_2.a_3)reader).a(itemMapper);
    }
}
