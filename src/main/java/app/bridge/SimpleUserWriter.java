package app.bridge;

import app.data.model.Gender;

public class SimpleUserWriter
implements e.b.a.a.r {
    public final SimpleOlaaUser user;

    public SimpleUserWriter(SimpleOlaaUser simpleUser) {
        this.user = simpleUser;
    }

    /**
     * Writes in SimpleOlaaUser.fields order by index. gender goes out as its value string, or null
     * when absent, mirroring Gender.fromValue on read.
     */
    @Override
    public void a(e.b.a.a.t t) {
        e.b.a.a.p[] fields = SimpleOlaaUser.fields;
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(fields[0], this.user.typename);
        writer.a((e.b.a.a.p.c_2) fields[1], this.user.id);
        writer.b(fields[2], this.user.nickname);
        writer.a(fields[3], this.user.age);
        Gender gender = this.user.gender;
        writer.b(fields[4], gender != null ? gender.value : null);
        writer.a((e.b.a.a.p.c_2) fields[5], this.user.birthday);
        writer.b(fields[6], this.user.signature);
        writer.b(fields[7], this.user.online);
        writer.b(fields[8], this.user.avatar);
        writer.b(fields[9], this.user.blackStatus);
    }
}
