/*
 * Writes say-hi mutation variables: sayHiContent converted through its own a() call, then the uid
 * tagged with the ID custom type.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class SayHiContentWriter implements e.b.a.a.g_2 {

    public final SendSayHiV2Mutation.Variables content;

    public SayHiContentWriter(SendSayHiV2Mutation.Variables content) {
        this.content = content;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("sayHiContent", content.sayHiContent.a());
        writer.a("uid", CustomType.ID, content.uid);
    }
}
