/*
 * Writes an AsVallaRiaCard in RESPONSE_FIELDS order 0 to 3: typename, desc and title as single
 * values, then the material list.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ChatMutationWriter implements r {
    public final FeedQuery.AsVallaRiaCard asVallaRiaCard;

    public ChatMutationWriter(FeedQuery.AsVallaRiaCard asVallaRiaCard) {
        this.asVallaRiaCard = asVallaRiaCard;
    }

    @Override
    public void a(t writer) {
        p field = FeedQuery.AsVallaRiaCard.RESPONSE_FIELDS[0];
        String typename = this.asVallaRiaCard.typename;
        ((e.b.a.e.f.b_2) writer).b(field, typename);
        field = FeedQuery.AsVallaRiaCard.RESPONSE_FIELDS[1];
        String desc = this.asVallaRiaCard.desc;
        ((e.b.a.e.f.b_2) writer).b(field, desc);
        field = FeedQuery.AsVallaRiaCard.RESPONSE_FIELDS[2];
        String title = this.asVallaRiaCard.title;
        ((e.b.a.e.f.b_2) writer).b(field, title);
        // The list goes to the writer's a method along with a fresh ChatListWriter, which marshals
        // each Material item in turn.
        field = FeedQuery.AsVallaRiaCard.RESPONSE_FIELDS[3];
        ((e.b.a.e.f.b_2) writer).a(field, this.asVallaRiaCard.material, new ChatListWriter(this));
    }
}
