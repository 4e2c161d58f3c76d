package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes a VallaRiaInfo back through the writer, one field per FIELDS index.
 */
public class ProfileMarshaller2 implements r {
    public final VallaRiaInfoQuery.VallaRiaInfo info;

    public ProfileMarshaller2(VallaRiaInfoQuery.VallaRiaInfo info) {
        this.info = info;
    }

    @Override
    public void a(t t) {
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(VallaRiaInfoQuery.VallaRiaInfo.FIELDS[0], this.info.typename);
        writer.a(VallaRiaInfoQuery.VallaRiaInfo.FIELDS[1], this.info.percent);
        // userId goes through the p.c_2 overload of writer.a.
        writer.a((p.c_2) VallaRiaInfoQuery.VallaRiaInfo.FIELDS[2], (Object) this.info.userId);
        writer.b(VallaRiaInfoQuery.VallaRiaInfo.FIELDS[3], this.info.ttl);
        // Writes relation.code, so relation must be non-null.
        writer.b(VallaRiaInfoQuery.VallaRiaInfo.FIELDS[4], this.info.relation.code);
    }
}
