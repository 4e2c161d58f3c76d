/*
 * Passes each language string of the adapter's profile to writeString in list order;
 * ProfileAdapter creates it only for a non-null list.
 */
package app.data.model;

import e.b.a.a.h_2;
import java.io.IOException;

public class LanguagesWriter implements h_2.b_2 {

    public final ProfileAdapter profile;

    public LanguagesWriter(ProfileAdapter profile) {
        this.profile = profile;
    }

    @Override
    public void a(h_2.a_2 listItemWriter) throws IOException {
        for (String languages : profile.profile.languages.a) {
            listItemWriter.writeString(languages);
        }

    }
}
