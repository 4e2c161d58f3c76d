/*
 * Sends a UserSessionKey's userId under the key "name" and its sessionId under "condition", both
 * unconditionally and with no null check.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class NameConditionAdapter implements g_2 {

    public final UserSessionKey condition;

    public NameConditionAdapter(UserSessionKey condition) {
        this.condition = condition;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        inputFieldWriter.a("name", condition.userId);
        inputFieldWriter.a("condition", condition.sessionId);
    }
}
