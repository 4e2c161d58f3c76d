/*
 * Writes a ContentRequest as key-value pairs: content and the type's label every time, and id,
 * tagged CustomType.ID, only when the optional wrapper's b flag is true.
 */
package app.data.model;

import java.io.IOException;

public class ContentRequestWriter implements e.b.a.a.g_2 {
    public final ContentRequest request;

    public ContentRequestWriter(ContentRequest request) {
        this.request = request;
    }

    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        writer.a("content", request.contentId);
        writer.a("type", request.contentType.label);
        if (request.optionalId.b) {
            writer.a("id", CustomType.ID, request.optionalId.a != null ? request.optionalId.a : null);
        }
    }
}
