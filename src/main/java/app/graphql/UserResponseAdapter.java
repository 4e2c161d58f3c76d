package app.graphql;

import app.bridge.UserFragment;
import c.A.N;
import e.b.a.a.s;

public class UserResponseAdapter implements s.a_2 {
    public final BlockListQuery.Node.NodeMapper mapper;

    public UserResponseAdapter(BlockListQuery.Node.NodeMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        // conditionalType is ignored, and every node is read as a user fragment.
        UserFragment userFragment = this.mapper.fragmentsMapper.userFragmentMapper.a(reader);
        N.a((Object) userFragment, (Object) "novaUser == null");
        return new BlockListQuery.Node.Fragments(userFragment);
    }
}
