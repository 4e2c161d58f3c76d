package app.graphql;

import e.b.a.a.s;

/**
 * Reads each item of the profile-visitor edge list by giving the item reader a
 * ProfileVisitorEdgeReader bound to this mapper, which reaches the edge field mapper through
 * mapper.
 */
public class ProfileVisitorEdgeMapper implements s.c_2 {
        public final GetVisitorListQuery.ProfileVisitors.Mapper mapper;

        public ProfileVisitorEdgeMapper(GetVisitorListQuery.ProfileVisitors.Mapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object a(s.b_2 reader) {
            return ((e.b.a.e.f.a_2.a_3) reader).a(new ProfileVisitorEdgeReader(this));
        }
    }
