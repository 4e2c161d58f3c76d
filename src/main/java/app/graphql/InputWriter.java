/*
 * Writes the pay status query's one variable, input, as the value returned by variables.input.a()
 * on each call.
 */
package app.graphql;

import java.io.IOException;

public class InputWriter implements e.b.a.a.g_2 {
    public final PayStatusQuery2.Variables variables;

    public InputWriter(PayStatusQuery2.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 inputWriter) throws IOException {
        inputWriter.a("input", this.variables.input.a());
    }
}
