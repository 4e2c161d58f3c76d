/*
 * Hands a product list to the writer: __typename, then the edges list with an EdgeListWriter built
 * around this marshaller, then the nested pageInfo marshaller.
 */
package app.graphql;

import app.graphql.ProductListQuery.Products;
import e.b.a.a.r;
import e.b.a.a.t;

public class ReplyMarshaller implements r {
    public final Products products;

    public ReplyMarshaller(Products products2) {
        this.products = products2;
    }

    @Override
    public void a(t writer) {
        ((e.b.a.e.f.b_2) writer).b(Products.FIELDS[0], this.products.__typename);
        e.b.a.e.f.b_2 responseWriter = (e.b.a.e.f.b_2) writer;
        responseWriter.a(Products.FIELDS[1], this.products.edges, new EdgeListWriter(this));
        // pageInfo is used with no null check, so a Products without page info throws
        // NullPointerException here.
        responseWriter.a(Products.FIELDS[2], this.products.pageInfo.marshaller());
    }
}
