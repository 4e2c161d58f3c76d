package app.graphql;

import e.b.a.a.s;

public class ResponseMapper2 implements s.c_2<ResponseData> {

    public final DataMapper mapper;

    public ResponseMapper2(DataMapper mapper){
        this.mapper = mapper;
    }

    /**
     * A new DataField is made per call. The cast fails with ClassCastException for any other
     * reader type.
     */
    @Override
    public ResponseData a(s.b_2 itemReader) {

        DataField field = new DataField(this);
        return (ResponseData) ((e.b.a.e.f.a_2.a_3) itemReader).a(field);
    }
}
