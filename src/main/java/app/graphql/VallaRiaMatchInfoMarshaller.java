/*
 * Writes one match info record as seven values, matchId through status, each through the b_2 cast
 * of t.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;
import e.b.a.e.f.b_2;

public class VallaRiaMatchInfoMarshaller implements r {
    public final VallaRiaMatchInfoQuery.VallaRiaMatchInfo source;

    public VallaRiaMatchInfoMarshaller(VallaRiaMatchInfoQuery.VallaRiaMatchInfo source) {
        this.source = source;
    }

    /**
     * Positions 0 to 6 must line up with VallaRiaMatchInfo.FIELDS, because each value is written
     * under the field at the same index.
     */
    @Override
    public void a(t t) {
        p[] fields = VallaRiaMatchInfoQuery.VallaRiaMatchInfo.FIELDS;
        p field = fields[0];
        String matchId = source.matchId;
        ((b_2) t).b(field, matchId);
        p scoreField = fields[1];
        Integer value = source.score;
        b_2 b2 = (b_2) t;
        b2.a(scoreField, value);
        // fields2 is the same static array as fields, read again from VallaRiaMatchInfo.FIELDS.
        p[] fields2 = VallaRiaMatchInfoQuery.VallaRiaMatchInfo.FIELDS;
        p field2 = fields2[2];
        String name = source.name;
        b2.b(field2, name);
        p integerField = fields2[3];
        int count = source.count;
        // count and status are primitive ints, boxed before being passed, so neither is ever
        // written as null; score is an Integer and may be.
        b2.a(integerField, Integer.valueOf(count));
        p dateTime = fields2[4];
        Object createdAt = source.createdAt;
        // createdAt and updatedAt go through the p.c_2 overload, so FIELDS[4] and FIELDS[5] must
        // be p.c_2 entries, or the cast throws ClassCastException.
        b2.a((p.c_2) dateTime, createdAt);
        p dateTime2 = fields2[5];
        Object updatedAt = source.updatedAt;
        b2.a((p.c_2) dateTime2, updatedAt);
        p integerField3 = fields2[6];
        int status = source.status;
        b2.a(integerField3, Integer.valueOf(status));
    }
}
