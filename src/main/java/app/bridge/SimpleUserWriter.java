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
        e.b.a.a.p[] object = SimpleOlaaUser.fields;
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(object[0], this.user.typename);
        writer.a((e.b.a.a.p.c_2) object[1], this.user.id);
        writer.b(object[2], this.user.nickname);
        writer.a(object[3], this.user.age);
        Gender gender = this.user.gender;
        writer.b(object[4], gender != null ? gender.value : null);
        writer.a((e.b.a.a.p.c_2) object[5], this.user.birthday);
        writer.b(object[6], this.user.signature);
        writer.b(object[7], this.user.online);
        writer.b(object[8], this.user.avatar);
        writer.b(object[9], this.user.blackStatus);
    }
}
