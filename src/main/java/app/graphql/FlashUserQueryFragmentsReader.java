package app.graphql;

import e.b.a.a.s;

/**
 * Reads the FlashUser fragment of a user with the mapper's shared flashUserMapper.
 */
public class FlashUserQueryFragmentsReader implements s.a_2 {
    public final FlashUserQuery.UserData.UserDataMapper mapper;

    public FlashUserQueryFragmentsReader(FlashUserQuery.UserData.UserDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String conditionalType, s reader) {
        return new FlashUserQuery.UserData.Fragments(this.mapper.fragmentsMapper.flashUserMapper.a(reader));
    }
}
