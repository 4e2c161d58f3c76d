/*
 * Sends a ProfileInfo's fifteen fields to an h_2, each under its own name and only when its
 * wrapper's b is true. When b is true but the value is null, the key is still sent with null. List
 * fields go out as writer objects (LanguagesWriter, ProfileAlbumWriter, InterestsWriter,
 * TagsWriter) that read their lists back through this adapter. For that reason they are built only
 * for non-null lists, as done here.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class ProfileAdapter implements g_2 {

    public final ProfileInfo profile;

    public ProfileAdapter(ProfileInfo profile) {
        this.profile = profile;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        if (profile.nickname.b) {
            inputFieldWriter.a("nickname", profile.nickname.a);
        }

        if (profile.birthday.b) {
             // birthday is tagged CustomType.DATETIME and birthdayDate below is tagged
             // CustomType.DATE, so the two differ in type marker as well as in key.
             inputFieldWriter.a("birthday", CustomType.DATETIME, profile.birthday.a != null ? profile.birthday.a : null);
        }

        if (profile.birthdayDate.b) {
            inputFieldWriter.a("birthdayDate", CustomType.DATE, profile.birthdayDate.a == null ? null : profile.birthdayDate.a);
        }

        if (profile.gender.b) {
            // Sends the Gender's value field, not the Gender object.
            inputFieldWriter.a("gender", profile.gender.a != null ? profile.gender.a.value : null);
        }

        if (profile.location.b) {
            inputFieldWriter.a("location", profile.location.a);
        }

        if (profile.hometown.b) {
            inputFieldWriter.a("hometown", profile.hometown.a);
        }

        if (profile.languages.b) {
            inputFieldWriter.a("languages", profile.languages.a != null ? new LanguagesWriter(this) : null);
        }

        if (profile.religion.b) {
            inputFieldWriter.a("religion", profile.religion.a);
        }

        if (profile.career.b) {
            inputFieldWriter.a("career", profile.career.a);
        }

        if (profile.education.b) {
            inputFieldWriter.a("education", profile.education.a);
        }

        if (profile.signature.b) {
            inputFieldWriter.a("signature", profile.signature.a);
        }

        if (profile.avatar.b) {
            inputFieldWriter.a("avatar", profile.avatar.a);
        }

        if (profile.album.b) {
            inputFieldWriter.a("album", profile.album.a != null ? new ProfileAlbumWriter(this) : null);
        }

        if (profile.interests.b) {
            inputFieldWriter.a("interests", profile.interests.a != null ? new InterestsWriter(this) : null);
        }

        if (profile.tags.b) {
            // Tag elements are objects rather than strings; TagsWriter wraps each one in a
            // UserSummaryAdapter.
            inputFieldWriter.a("tags", profile.tags.a != null ? new TagsWriter(this) : null);
        }
    }

}
