package app.graphql;

import e.b.a.a.s;

public class ItemFieldAdapter implements s.d_2 {
    public final UserProfileQuery.Data.UserProfileDataMapper mapper;

    public ItemFieldAdapter(UserProfileQuery.Data.UserProfileDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        // Delegates to the profile data mapper's userMapper.
        return this.mapper.userMapper.a(reader);
    }
}
