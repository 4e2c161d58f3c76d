/*
 * Field adapter for GetUserProfileQuery's profile data; the owning mapper's read of the user field
 * ends here, and the returned object is whatever that mapper builds.
 */
package app.graphql;

import e.b.a.a.s;

public class ItemFieldAdapter implements s.d_2 {
    public final GetUserProfileQuery.UserProfileData.UserProfileDataMapper mapper;

    public ItemFieldAdapter(GetUserProfileQuery.UserProfileData.UserProfileDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        // Delegates to the profile data mapper's userFieldMapper.
        return this.mapper.userFieldMapper.a(reader);
    }
}
