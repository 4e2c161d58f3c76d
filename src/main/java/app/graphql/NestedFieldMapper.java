package app.graphql;

import e.b.a.a.s;

/**
 * Field mapper adapter that reads the response data with the update user mapper of
 * {@link AddUserProfileMutation.AddUserProfileData.AddUserProfileDataMapper}.
 */
public class NestedFieldMapper implements s.d_2 {
    public final AddUserProfileMutation.AddUserProfileData.AddUserProfileDataMapper mapper;

    /** Create response field mapper adapter
     *
     * @param mapper parent {@link AddUserProfileMutation.AddUserProfileData.AddUserProfileDataMapper} mapper
     */
    public NestedFieldMapper(
            AddUserProfileMutation.AddUserProfileData.AddUserProfileDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s responseReader) {
        // Delegates to the updateUser mapper held by the parent mapper; the reader is passed
        // unchanged.
        return mapper
                .updateUserMapper.a(responseReader);
    }
}
