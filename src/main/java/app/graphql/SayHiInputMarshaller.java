/*
 * Writes ReplySayHiMutation's variables to an h_2 writer: first sayHiContent as the a() value of
 * its wrapper, then uid tagged with CustomType.ID. Both are written on every call, in that order.
 */
package app.graphql;

import app.data.model.CustomType;
import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class SayHiInputMarshaller implements g_2 {
    public final ReplySayHiMutation.Variables input;

    public SayHiInputMarshaller(ReplySayHiMutation.Variables input) {
        this.input = input;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        writer.a("sayHiContent", input.sayHiContent.a());
        writer.a("uid", CustomType.ID, input.uid);
    }
}
