/*
 * Reads a topic-list moment's fragments through the mapper's shared fragmentsFieldMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class MomentFragmentsReader implements s.a_2 {
    public final GetListByTopicQuery.AsMoment.Mapper mapper;

    public MomentFragmentsReader(GetListByTopicQuery.AsMoment.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // The arguments go reader first and type second, the reverse of this method's order.
        return mapper.fragmentsFieldMapper.a(reader, conditionalType);
    }
}
