package app.graphql;

import e.b.a.a.s;

public class ProfileVisitorEdgeReader implements s.d_2 {
        public final ProfileVisitorEdgeMapper edgeMapper;

        public ProfileVisitorEdgeReader(ProfileVisitorEdgeMapper mapper) {
            this.edgeMapper = mapper;
        }

        /**
         * Reads one item through edgeMapper.mapper.edgeFieldMapper, and every link must be non-null.
         */
        @Override
        public Object a(s reader) {
            return edgeMapper.mapper.edgeFieldMapper.a(reader);
        }
    }
