package app.graphql;

import e.b.a.a.s;

/**
 * Field mapper adapter that reads the response data with the users-who-liked-post mapper of
 * {@link UsersWhoLikedPostQuery.Data.Mapper}.
 */
public class GroupFieldMapperAdapter implements s.d_2 {
    public final UsersWhoLikedPostQuery.Data.Mapper mapper;

    /**
     * Create response field mapper adapter
     *
     * @param mapper parent {@link UsersWhoLikedPostQuery.Data.Mapper} mapper
     */
    public GroupFieldMapperAdapter(
            UsersWhoLikedPostQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(s responseReader) {
        // Delegates to the usersWhoLikedPost mapper held by the parent mapper; the reader is
        // passed unchanged, so each call reads the current field.
        return mapper
                .usersWhoLikedPostMapper.a(responseReader);
    }
}
