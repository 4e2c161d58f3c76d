/*
 * Reads each item of a user list in the user-distance data by giving the item reader a
 * UserEntryReader that works through this mapper's dataMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class UserEntryMapper implements s.c_2 {
        public final GetUserDistanceQuery.Data.DataMapper dataMapper;

        public UserEntryMapper(GetUserDistanceQuery.Data.DataMapper mapper) {
            this.dataMapper = mapper;
        }

        @Override
        public Object a (s.b_2 reader) {
            return ((e.b.a.e.f.a_2.a_3) reader).a(new UserEntryReader(this));
        }
    }
