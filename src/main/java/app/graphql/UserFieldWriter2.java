/*
 * Writes a notification node field by field in FIELDS order, indices 0 to 10: typename,
 * currentTime, distance, likedAt, message, momentId, momentImage, noticeType, readStatus,
 * momentStatus and the nested user. The order of the writes follows the index order.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class UserFieldWriter2 implements r {
    public final NotificationListQuery.Node user;

    public UserFieldWriter2(NotificationListQuery.Node user) {
        this.user = user;
    }

    @Override
    public void a(t writer) {
        p typenameField = NotificationListQuery.Node.FIELDS[0];
        String val = user.typename;
        ((e.b.a.e.f.b_2)writer).b(typenameField, val);
        p currentTimeField = NotificationListQuery.Node.FIELDS[1];
        val = user.currentTime;
        ((e.b.a.e.f.b_2)writer).b(currentTimeField, val);
        p distanceField = NotificationListQuery.Node.FIELDS[2];
        // distance and readStatus are boxed types and are passed unchanged, so null values reach
        // the writer as null.
        Double dist = user.distance;
        ((e.b.a.e.f.b_2)writer).a(distanceField, dist);
        p likedAtField = NotificationListQuery.Node.FIELDS[3];
        val = user.likedAt;
        ((e.b.a.e.f.b_2)writer).b(likedAtField, val);
        p messageField = NotificationListQuery.Node.FIELDS[4];
        val = user.message;
        ((e.b.a.e.f.b_2)writer).b(messageField, val);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2)writer;
        // The cast requires FIELDS[5] to be a p.c_2, and momentId goes through the writer's a
        // overload for that type rather than b.
        p.c_2 momentIdField = (p.c_2) NotificationListQuery.Node.FIELDS[5];
        String key = user.momentId;
        responseWriter.a(momentIdField, key);
        p momentImageField = NotificationListQuery.Node.FIELDS[6];
        val = user.momentImage;
        ((e.b.a.e.f.b_2)writer).b(momentImageField, val);
        p noticeTypeField = NotificationListQuery.Node.FIELDS[7];
        ((e.b.a.e.f.b_2)writer).b(noticeTypeField, user.noticeType.value);
        p readStatusField = NotificationListQuery.Node.FIELDS[8];
        Boolean read = user.readStatus;
        ((e.b.a.e.f.b_2)writer).b(readStatusField, read);
        p momentStatusField = NotificationListQuery.Node.FIELDS[9];
        ((e.b.a.e.f.b_2)writer).b(momentStatusField, user.momentStatus.value);
        p userField = NotificationListQuery.Node.FIELDS[10];
        r userMarshaller = user.user.marshaller();
        ((e.b.a.e.f.b_2)writer).a(userField, userMarshaller);
    }
}
