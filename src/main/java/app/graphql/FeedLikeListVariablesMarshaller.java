package app.graphql;

import java.io.IOException;

/**
 * Writes LikeListByTypeQuery variables: after, lat and lng only when defined, likeType always.
 */
public class FeedLikeListVariablesMarshaller implements e.b.a.a.g_2 {
    public final LikeListByTypeQuery.Variables variables;

    public FeedLikeListVariablesMarshaller(LikeListByTypeQuery.Variables variables) {
        this.variables = variables;
    }

    @Override
    public void a(e.b.a.a.h_2 hVar) throws IOException {
        e.b.a.a.f_2 fVar = this.variables.after;
        if (fVar.b) {
            hVar.a("after", (String) fVar.a);
        }
        e.b.a.a.f_2 fVar2 = this.variables.lat;
        if (fVar2.b) {
            hVar.a("lat", (Double) fVar2.a);
        }
        e.b.a.a.f_2 fVar3 = this.variables.lng;
        if (fVar3.b) {
            hVar.a("lng", (Double) fVar3.a);
        }
        // likeType is written unconditionally, so a null likeType fails here.
        hVar.a("likeType", this.variables.likeType.code);
    }
}
