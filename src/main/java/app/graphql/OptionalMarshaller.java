/*
 * Writes a SearchQuery.AsUser.Fragments by delegating to a SimpleUserWriter over its
 * simpleOlaaUser, so the fragment's fields go straight to the same writer with no field of their
 * own.
 */
package app.graphql;

import app.bridge.SimpleUserWriter;
import e.b.a.a.r;
import e.b.a.a.t;

public class OptionalMarshaller implements r {
    public final SearchQuery.AsUser.Fragments fragment;

    public OptionalMarshaller(SearchQuery.AsUser.Fragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(t writer) {
        // Nothing is written when simpleOlaaUser is null. Otherwise SimpleUserWriter writes its
        // fields.
        if(fragment.simpleOlaaUser != null) {
            // A new SimpleUserWriter is built on each call and not kept.
            SimpleUserWriter simpleUserWriter = new SimpleUserWriter(fragment.simpleOlaaUser);
            simpleUserWriter.a(writer);
        }
    }
}
