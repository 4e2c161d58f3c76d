package app.graphql;

import com.apollographql.apollo.api.ResponseWriter;

import java.util.List;

public class ListItemWriter2 implements ResponseWriter.ListWriter {
    public ListItemWriter2(ObjectListMarshaller objectListMarshaller) {
    }

    @Override
    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Each element is cast to GreetingsByUserId. Any other element type throws
        // ClassCastException.
        for (GreetingsByUserIdQuery.GreetingsByUserId greeting : (List<GreetingsByUserIdQuery.GreetingsByUserId>) list) {
            listItemWriter.writeObject(greeting.marshaller());
        }
    }
}
