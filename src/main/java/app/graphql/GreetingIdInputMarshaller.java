/*
 * Writes the greetingId held in ReadGreetingMutation's variables to the given writer under the key
 * "greetingId", tagged with the custom type CustomType.ID.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class GreetingIdInputMarshaller implements g_2 {

    public final ReadGreetingMutation.ReadGreetingVariables greetingIdInput;

    public GreetingIdInputMarshaller(ReadGreetingMutation.ReadGreetingVariables greetingIdInput){
        this.greetingIdInput = greetingIdInput;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        writer.a("greetingId", CustomType.ID, greetingIdInput.greetingId);
    }
}
