package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class PairFieldWriter implements ResponseFieldMarshaller {
    public final SayHiQuery.ReplyGuide pair;

    public PairFieldWriter(SayHiQuery.ReplyGuide pair) {
        this.pair = pair;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Writes typename, then word, under ReplyGuide.FIELDS[0] and [1]. These indices must
        // follow that array's order.
        writer.writeString(SayHiQuery.ReplyGuide.FIELDS[0], pair.typename);
        writer.writeString(SayHiQuery.ReplyGuide.FIELDS[1], pair.word);
    }
}
