/*
 * Writes a GetQuickSayHiQuery.QuickSayhiWord as four values: typename, id, word and buttonWord go
 * to FIELDS[0] through FIELDS[3]. The position of each value must match its descriptor's index in
 * FIELDS, or names and values end up mismatched.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class ItemMarshallerV2 implements r {
    public final GetQuickSayHiQuery.QuickSayhiWord quickSayhiWord;

    public ItemMarshallerV2(GetQuickSayHiQuery.QuickSayhiWord quickSayhiWord) {
        this.quickSayhiWord = quickSayhiWord;
    }

    @Override
    public void a(t writer) {
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.b(GetQuickSayHiQuery.QuickSayhiWord.FIELDS[0], quickSayhiWord.typename);
        responseWriter.b(GetQuickSayHiQuery.QuickSayhiWord.FIELDS[1], quickSayhiWord.id);
        responseWriter.b(GetQuickSayHiQuery.QuickSayhiWord.FIELDS[2], quickSayhiWord.word);
        responseWriter.b(GetQuickSayHiQuery.QuickSayhiWord.FIELDS[3], quickSayhiWord.buttonWord);
    }
}
