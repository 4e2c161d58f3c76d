package app.graphql;

import e.b.a.a.s;

public class TopicPublishTopicDetailsReader implements s.c_2 {
    public final TopicPublishListQuery.Data.DataMapper dataMapper;

    public TopicPublishTopicDetailsReader(TopicPublishListQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    /**
     * Each list element is read as an object through TopicItemReader and cast to TopicDetail.
     */
    @Override
    public Object a(s.b_2 response) {
        return (TopicPublishListQuery.TopicDetail) ((e.b.a.e.f.a_2.a_3) response).a(new TopicItemReader(this));
    }
}
