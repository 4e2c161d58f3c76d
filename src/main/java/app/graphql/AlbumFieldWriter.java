/*
 * Serializes a PublishMomentData: it writes the typename under the first FIELDS entry, then hands
 * the same writer to the marshaller of its fragments.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class AlbumFieldWriter implements r {

    public final PublishMomentMutation.PublishMomentData field;

    public AlbumFieldWriter(PublishMomentMutation.PublishMomentData field) {
        this.field = field;
    }

    @Override
    public void a(t writer) {
        p p = PublishMomentMutation.PublishMomentData.FIELDS[0];
        String s = field.typename;
        ((e.b.a.e.f.b_2)writer).b(p, s);
        // This runs after the typename write, so the fragment output follows the typename in that
        // writer.
        PublishMomentMutation.PublishMomentData.getFragments(field).marshaller().a(writer);
    }
}
