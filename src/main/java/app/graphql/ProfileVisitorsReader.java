package app.graphql;

import e.b.a.a.s;

/**
 * Reads the profileVisitors object with the data mapper's profileVisitors mapper.
 */
public class ProfileVisitorsReader implements s.d_2 {
    public final GetVisitorListQuery.Data.Mapper mapper;

    public ProfileVisitorsReader(GetVisitorListQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.profileVisitorsFieldMapper.a(reader);
    }
}
