package app.graphql;

import java.io.IOException;

public class UidListInputWriter implements e.b.a.a.g_2 {

    public final UidListHolder uidList;

    public UidListInputWriter(UidListHolder uidList){
        this.uidList = uidList;
    }

    @Override
    public void a(e.b.a.a.h_2 gWriter) throws IOException {
        gWriter.a("uidList", new UidListValueWriter(this));
    }
}
