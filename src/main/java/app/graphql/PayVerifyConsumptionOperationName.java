/*
 * Supplies the fixed operation name payVerifyConsumption through name().
 */
package app.graphql;

public final class PayVerifyConsumptionOperationName implements e.b.a.a.m_2 {
  @Override public String name() {
    return "payVerifyConsumption";
  }
}
