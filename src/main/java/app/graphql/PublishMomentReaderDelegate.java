/*
 * Reads a nested object by delegating to the publishMomentDataMapper held by the
 * PublishMomentMutation data mapper it wraps.
 */
package app.graphql;

import e.b.a.a.s;

public class PublishMomentReaderDelegate implements s.d_2{
    public final PublishMomentMutation.Data.DataMapper mapper;
    public PublishMomentReaderDelegate(PublishMomentMutation.Data.DataMapper mapper){
        this.mapper = mapper;
    }

    @Override
    public Object a(s reader) {
        return mapper.publishMomentDataMapper.a(reader);
    }

}
