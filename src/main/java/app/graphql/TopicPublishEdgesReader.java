/*
 * Reads one list item by building a TopicListNodeReader around this reader and passing it to the
 * a_3 cast of the item reader, then returns that result.
 */
package app.graphql;

import e.b.a.a.s;

public class TopicPublishEdgesReader implements s.c_2 {
    public final TopicPublishListQuery.TopicList.TopicListMapper reader;

    public TopicPublishEdgesReader(final TopicPublishListQuery.TopicList.TopicListMapper paramb) {
        this.reader = paramb;
    }

    @Override
    public Object a(s.b_2 reader) {
        final TopicListNodeReader mapper = new TopicListNodeReader(this);
        return ((e.b.a.e.f.a_2.a_3) reader).a(mapper);
    }
}
