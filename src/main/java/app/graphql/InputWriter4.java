/*
 * Writes the mutation's input variable under the key "input", passing the value of
 * variables.input.a(). A null input throws NullPointerException.
 */
package app.graphql;

import java.io.IOException;

public class InputWriter4 implements e.b.a.a.g_2 {
    public final AddUserProfileMutation.AddUserProfileVariables variables;

    public InputWriter4(AddUserProfileMutation.AddUserProfileVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("input", variables.input.a());
    }
}
