/*
 * Supplies the fixed operation name updateUserSetting for its mutation.
 */
package app.graphql;

public final class UpdateUserSettingOperationName implements e.b.a.a.m_2 {
  @Override
  public String name() {
    return "updateUserSetting";
  }
}
