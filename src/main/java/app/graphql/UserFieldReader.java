/*
 * Builds GetVisitorListQuery.Node.Fragments from a reader by reading an OlaaUser with the
 * olaaUserFieldMapper of the Node mapper's fragmentsMapper and wrapping the result.
 */
package app.graphql;

import app.bridge.OlaaUser;
import e.b.a.a.s;

public class UserFieldReader implements s.a_2 {
    public final GetVisitorListQuery.Node.Mapper mapper;

    public UserFieldReader(GetVisitorListQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(String typename, s reader) {
        // Whatever typename is passed, the OlaaUser mapper reads the object.
        OlaaUser olaaUser = this.mapper.fragmentsMapper.olaaUserFieldMapper.a(reader);
        c.A.N.a(olaaUser, "olaaUser == null");
        return new GetVisitorListQuery.Node.Fragments(olaaUser);
    }
}
