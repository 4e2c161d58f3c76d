package app.graphql;

import e.b.a.a.s;

public class TopicItemListReader implements s.c_2 {
    public final TopicPublishListQuery.Data.DataMapper dataMapper;

    public TopicItemListReader(TopicPublishListQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    /**
     * Each list element is read as an object through TopicItemReader and cast to Item.
     */
    @Override
    public Object a(s.b_2 response) {
        return (TopicPublishListQuery.Item) response.a(new TopicItemReader(this));
    }
}
