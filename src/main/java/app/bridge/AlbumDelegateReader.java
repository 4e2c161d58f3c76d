/*
 * Item reader that passes each nested reader to topicMapper2, reached through the wrapped
 * ChannelFactory's factory field, and returns whatever that mapper builds.
 */
package app.bridge;

import e.b.a.a.s;

public class AlbumDelegateReader implements e.b.a.a.s.d_2 {
    public final ChannelFactory factory;

    public AlbumDelegateReader(ChannelFactory fg) {
        this.factory = fg;
    }

    @Override
    public Object a(s responseReader) {
        return factory.factory.topicMapper2.a(responseReader);
    }
}
