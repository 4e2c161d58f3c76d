/*
 * Wraps each UserSummary in the profile's tags list in a UserSummaryAdapter and passes it on in
 * list order, passing null for null elements.
 */
package app.data.model;

import e.b.a.a.h_2;
import java.io.IOException;

public class TagsWriter implements h_2.b_2 {

    public final ProfileAdapter profile;

    public TagsWriter(ProfileAdapter profile) {
        this.profile = profile;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        for (UserSummary tags : profile.profile.tags.a) {
            listItemWriter.a(tags != null ? new UserSummaryAdapter(tags) : null);
        }
    }
}
