/*
 * Sends id tagged CustomType.ID only when its b is true, and always sends displayName, even when
 * it is null.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class UserSummaryAdapter implements g_2 {
    public final UserSummary user;

    public UserSummaryAdapter(UserSummary user) {
        this.user = user;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        if (user.id.b) {
            inputFieldWriter.a("id", CustomType.ID, user.id.a != null ? user.id.a : null);
        }

        inputFieldWriter.a("displayName", user.displayName);
    }
}
