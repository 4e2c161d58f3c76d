/*
 * Reads each topic-list element through a new UserFieldReader2, which calls back into the
 * TopicListMapper's edgeMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentListReader implements s.c_2 {
    public final TopicListQuery2.TopicList.TopicListMapper mapper;

    public MomentListReader(TopicListQuery2.TopicList.TopicListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new UserFieldReader2(this));
    }
}
