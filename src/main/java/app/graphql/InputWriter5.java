/*
 * Writes PayPreCheckQuery's input variable under the name input, using the value returned by the
 * input object's a() method.
 */
package app.graphql;

import java.io.IOException;

public class InputWriter5 implements e.b.a.a.g_2 {
    public final PayPreCheckQuery.PayPreCheckVariables variables;

    public InputWriter5(PayPreCheckQuery.PayPreCheckVariables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("input", this.variables.input.a());
    }
}
