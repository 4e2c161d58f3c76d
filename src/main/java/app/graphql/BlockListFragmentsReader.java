/*
 * Builds a block-list node's Fragments from the reader through the node mapper's user-profile
 * field mapper. It is the read side of BlockListFragmentsMarshaller.
 */
package app.graphql;

import app.bridge.OlaaUser;
import c.A.N;
import e.b.a.a.s;

public class BlockListFragmentsReader implements s.a_2 {
    public final BlockListQuery.Node.Mapper mapper;

    public BlockListFragmentsReader(BlockListQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // conditionalType is ignored, and every node is read as a user fragment.
        OlaaUser userFragment = this.mapper.fragmentsFieldMapper.userProfileFieldMapper.a(reader);
        N.a(userFragment, "novaUser == null");
        return new BlockListQuery.Node.Fragments(userFragment);
    }
}
