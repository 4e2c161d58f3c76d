/*
 * Turns a MomentInfo into keyed calls on an h_2, one per field. Each field is sent only when its
 * wrapper's b is true. When b is true but the value is null, the key is still sent with null, so
 * skipping a key and sending null stay distinct. List and nested fields are handed over as writer
 * objects that read their lists back through this adapter.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class MomentAdapter implements g_2 {
    public final MomentInfo moment;

    public MomentAdapter(MomentInfo moment) {
        this.moment = moment;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {

        if (moment.lat.b) {
            inputFieldWriter.a("lat", moment.lat.a);
        }

        if (moment.lng.b) {
            inputFieldWriter.a("lng", moment.lng.a);
        }

        if (moment.momentType.b) {
            // Sends the VideoType's value field rather than the VideoType object.
            inputFieldWriter.a("momentType", moment.momentType.a != null ? moment.momentType.a.value : null);
        }

        if (moment.text.b) {
            inputFieldWriter.a("text", moment.text.a);
        }

        if (moment.album.b) {
            inputFieldWriter.a("album", moment.album.a != null ? new MomentAlbumWriter(this) : null);
        }

        if (moment.topicId.b) {
            inputFieldWriter.a("topicId", moment.topicId.a != null ? new MomentTopicIdWriter(this) : null);
        }


        if (moment.videoInfo.b) {
            inputFieldWriter.a("videoInfo", moment.videoInfo.a != null ? new VideoInfoAdapter(moment.videoInfo.a) : null);
        }

        if (moment.address.b) {
            inputFieldWriter.a("address", moment.address.a);
        }

    }
}
