/*
 * Reads each post-list edge by handing the list reader a new MomentReader, which calls the owning
 * mapper's feedEdgeFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentFieldReader implements s.c_2 {
    public final GetListByTopicQuery.PostList.Mapper mapper;

    public MomentFieldReader(GetListByTopicQuery.PostList.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s.b_2 reader) {
        return ((e.b.a.e.f.a_2.a_3) reader).a(new MomentReader(this));
    }
}
