/*
 * Reads a nested object for a GetListByTopicQuery result by delegating to the data mapper's
 * topicDetailFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class ResultReader implements s.d_2 {
    public final GetListByTopicQuery.Data.Mapper mapper;
    public ResultReader(GetListByTopicQuery.Data.Mapper mapper){
        this.mapper = mapper;
    }
    @Override
    public Object a(s reader) {
        return mapper.topicDetailFieldMapper.a(reader);
    }
}
