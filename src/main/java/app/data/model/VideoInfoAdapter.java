/*
 * Sends a VideoInfo2's fields to an h_2: id tagged CustomType.ID, and width, height and duration
 * boxed as Integer, all unconditionally; cover is sent only when its b is true.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class VideoInfoAdapter implements g_2{
    public final VideoInfo2 video;

    public VideoInfoAdapter(VideoInfo2 video) {
        this.video = video;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        inputFieldWriter.a("id", CustomType.ID, video.id);

        inputFieldWriter.a("width", Integer.valueOf(video.width));

        inputFieldWriter.a("height", Integer.valueOf(video.height));

        if (video.cover.b) {
            inputFieldWriter.a("cover", video.cover.a);
        }

        inputFieldWriter.a("duration", Integer.valueOf(video.duration));
    }
}
