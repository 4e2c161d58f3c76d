/*
 * Returns the fixed name getProducts, the same for every instance.
 */
package app.graphql;

public final class GetProductsOperationName implements e.b.a.a.m_2 {
  @Override public String name() {
    return "getProducts";
  }
}
