/*
 * Resolves a field by passing the reader to the held entity mapper's tagMapper; the field name is
 * not used.
 */
package app.graphql;

import e.b.a.a.s;

public class ResponseFieldResolver implements s.a_2
{
    public final Entity.Item.EntityMapper resolver;

    public ResponseFieldResolver(Entity.Item.EntityMapper resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object a(String fieldName, s reader)
    {
        return resolver.tagMapper.a(reader);
    }
}
