/*
 * Reads a GetProductsQuery.Node by passing the reader to the node mapper held by the edge mapper
 * supplied at construction.
 */
package app.graphql;

import e.b.a.a.s;

public class ConfigResponseReader implements s.d_2<GetProductsQuery.Node> {

    public final GetProductsQuery.Edge.EdgeMapper source;

    public ConfigResponseReader(GetProductsQuery.Edge.EdgeMapper source) {
        this.source = source;
    }

    @Override
    public GetProductsQuery.Node a(final s reader) {
        return source.nodeMapper.a(reader);
    }
}
