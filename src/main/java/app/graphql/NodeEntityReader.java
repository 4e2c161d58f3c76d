/*
 * Reads a search node's entity by delegating to the entityFieldMapper of the node mapper supplied
 * at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class NodeEntityReader implements s.d_2 {
        public final SearchQuery.Node.NodeMapper mapper;

        public NodeEntityReader(SearchQuery.Node.NodeMapper mapper) {

            this.mapper = mapper;
        }

        @Override
        public Object a(s reader) {
            return mapper.entityFieldMapper.a(reader);
        }
    }
