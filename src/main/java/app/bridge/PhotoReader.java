/*
 * Delegates reading one item to the recordMapper of the ChatHistoryMapper held by its
 * PhotoListReader.
 */
package app.bridge;

public class PhotoReader implements e.b.a.a.s.d_2 {
    public final PhotoListReader photoList;

    public PhotoReader(PhotoListReader photoListReader) {
        this.photoList = photoListReader;
    }

    @Override
    public Object a(e.b.a.a.s reader) {
        return this.photoList.photos.recordMapper.a(reader);
    }
}
