package app.graphql;

import e.b.a.a.s;

public class UserEntryReader implements s.d_2{
        public final UserEntryMapper userMapper;

        public UserEntryReader (UserEntryMapper mapper) {
            this.userMapper = mapper;
        }

        /**
         * Delegates to dataMapper.userFieldMapper of the owning UserEntryMapper to read one item.
         */
        @Override
        public Object a (s reader) {
            return userMapper.dataMapper.userFieldMapper.a(reader);
        }
    }
