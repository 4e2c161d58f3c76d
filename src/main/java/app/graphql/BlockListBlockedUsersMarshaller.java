package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes BlockedUsers as __typename, pageInfo, then the edges list through a ListWriter bound to
 * this marshaller.
 */
public class BlockListBlockedUsersMarshaller implements e.b.a.a.r {
        public final BlockListQuery.BlockedUsers blockedUsers;

        public BlockListBlockedUsersMarshaller(BlockListQuery.BlockedUsers blockedUsers) {
            this.blockedUsers = blockedUsers;
        }

        @Override
        public void a(t writer) {
            p p_typename = BlockListQuery.BlockedUsers.FIELDS[0];
            String s_typename = blockedUsers.typename;
            ((e.b.a.e.f.b_2) writer).b(p_typename, s_typename);


            // pageInfo has no null guard, so a null value throws NullPointerException.
            p p_pageInfo = BlockListQuery.BlockedUsers.FIELDS[1];
            r r_pageInfo = blockedUsers.pageInfo.marshaller();
            ((e.b.a.e.f.b_2) writer).a(p_pageInfo, r_pageInfo);

            ((e.b.a.e.f.b_2) writer).a(BlockListQuery.BlockedUsers.FIELDS[2], blockedUsers.edges, new ListWriter(this));

        }
    }
