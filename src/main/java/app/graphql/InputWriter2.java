/*
 * Passes the purchase-verification input to the variables writer under the key "input", using the
 * value returned by the input object's a().
 */
package app.graphql;

import java.io.IOException;

public class InputWriter2 implements e.b.a.a.g_2 {
    public final PayVerifyPurchaseMutation.Variables variables;

    public InputWriter2(PayVerifyPurchaseMutation.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("input", this.variables.input.a());
    }
}
