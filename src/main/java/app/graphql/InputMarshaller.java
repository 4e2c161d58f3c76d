/*
 * Writes the single "input" entry by passing the result of input.input.a() to writer.a under that
 * key.
 */
package app.graphql;

import java.io.IOException;

public class InputMarshaller implements e.b.a.a.g_2 {
    public final PayVerifyConsumptionMutation.Variables input;

    public InputMarshaller(PayVerifyConsumptionMutation.Variables input) {
        this.input = input;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("input", input.input.a());
    }
}
