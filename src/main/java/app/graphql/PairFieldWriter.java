/*
 * Writes a SayHiQuery.ReplyGuide's typename and then its word, against the first two entries of
 * ReplyGuide.FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class PairFieldWriter implements r {
    public final SayHiQuery.ReplyGuide pair;

    public PairFieldWriter(SayHiQuery.ReplyGuide pair) {
        this.pair = pair;
    }

    @Override
    public void a(t writer) {
        writer.b(SayHiQuery.ReplyGuide.FIELDS[0], pair.typename);
        writer.b(SayHiQuery.ReplyGuide.FIELDS[1], pair.word);
    }
}
