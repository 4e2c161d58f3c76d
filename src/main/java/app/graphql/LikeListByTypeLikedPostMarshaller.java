/*
 * Writes the three likedPost fields in FIELDS order into one writer. Each edge writes itself
 * through its own marshaller.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

/**
 * Writes likedPost: __typename, the edges list (each edge by its own marshaller), pageInfo.
 */
public class LikeListByTypeLikedPostMarshaller implements r {
    public final LikeListByTypeQuery.LikedPost likedPost;

    public LikeListByTypeLikedPostMarshaller(LikeListByTypeQuery.LikedPost likedPost) {
        this.likedPost = likedPost;
    }

    @Override
    public void a(t writer) {
        writer.b(LikeListByTypeQuery.LikedPost.FIELDS[0], likedPost.__typename);
        // The anonymous callback receives the edges and an item writer. It passes one marshaller
        // per edge in list order, and the cast assumes every element is an Edge.
        writer.a(LikeListByTypeQuery.LikedPost.FIELDS[1], likedPost.edges, new t.b_2() {
            @Override
            public void a(List items, t.a_2 itemWriter) {
                for (LikeListByTypeQuery.Edge edge : (List<LikeListByTypeQuery.Edge>) items) {
                    itemWriter.a(edge.marshaller());
                }
            }
        });
        // pageInfo is used without a null check, so it must be present.
        writer.a(LikeListByTypeQuery.LikedPost.FIELDS[2], likedPost.pageInfo.marshaller());
    }
}
