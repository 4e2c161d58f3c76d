/*
 * Writes the GetFlashChatsQuery after variable only when its b flag is set; if the flag is clear,
 * nothing is written for after.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class AfterCursorWriter2 implements g_2 {
    final GetFlashChatsQuery.Variables variables;

    public AfterCursorWriter2(GetFlashChatsQuery.Variables variables) {
        this.variables = variables;
    }

    public void a(h_2 writer) throws IOException {
        if (this.variables.after.b) {
            writer.a("after", this.variables.after.a);
        }
    }
}
