package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class ContentFieldWriter implements r {

    public final ObjectIdInput objectIdInput;

    public ContentFieldWriter(ObjectIdInput input){
        this.objectIdInput = input;
    }

    @Override
    public void a(t fieldWriter) {
        // Id goes first, then the fragments marshaller writes into the same writer. The cast
        // throws ClassCastException for any writer that is not e.b.a.e.f.b_2.
        p[] fields = ObjectIdInput.FIELDS;
        String id = this.objectIdInput.id;
        ((e.b.a.e.f.b_2) fieldWriter).b(fields[0],id);
        r marshaller = ObjectIdInput.fragmentsOf(objectIdInput).marshaller();
        marshaller.a(fieldWriter);
    }
}
