/*
 * Hands a Moment.Video2's seven fields to the writer in Moment.Video2.FIELDS order. typename,
 * videoUrl and coverUrl go through b, id goes through the p.c_2 overload, and width, height and
 * duration are boxed as Integer.
 */
package app.bridge;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ToWriter implements r {
    public final Moment.Video2 video;

    public ToWriter(Moment.Video2 video) {
        this.video = video;
    }

    @Override
    public void a(t t) {
        e.b.a.e.f.b_2 writer = (e.b.a.e.f.b_2) t;
        writer.b(Moment.Video2.FIELDS[0], video.typename);
        writer.a((p.c_2) Moment.Video2.FIELDS[1], video.id);
        writer.b(Moment.Video2.FIELDS[2], video.videoUrl);
        writer.b(Moment.Video2.FIELDS[3], video.coverUrl);
        writer.a(Moment.Video2.FIELDS[4], Integer.valueOf(video.width));
        writer.a(Moment.Video2.FIELDS[5], Integer.valueOf(video.height));
        writer.a(Moment.Video2.FIELDS[6], Integer.valueOf(video.duration));
    }
}
