/*
 * Builds each album list item by passing the reader to the albumMapper reached through the
 * TopicFactory's factory field.
 */
package app.bridge;

import e.b.a.a.s;

public class FragmentDelegateReader implements e.b.a.a.s.d_2<FlashUser.FlashUserAlbum> {
    public final TopicFactory fragment;

    public FragmentDelegateReader(TopicFactory factoryParam) {
        fragment = factoryParam;
    }

    @Override
    public FlashUser.FlashUserAlbum a(s responseReader) {
        return fragment.factory.albumMapper.a(responseReader);
    }
}
