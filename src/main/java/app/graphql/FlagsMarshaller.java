package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class FlagsMarshaller implements r {
  public final GetUserSettingQuery.UserSettings flags;

  public FlagsMarshaller(GetUserSettingQuery.UserSettings flags) {
    this.flags = flags;
  }

  @Override
  public void a(t writer) {
    // Each index must pair with the field at the same position in RESPONSE_FIELDS: the type name
    // at 0, then the four push and visibility flags at 1 to 4. Reordering either side writes
    // values under the wrong key.
    final p $fieldValue = GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[0];
    final String $fieldValue2 = flags.typename;
    ((e.b.a.e.f.b_2) writer).b($fieldValue, $fieldValue2);
    final p $fieldValue3 = GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[1];
    final Boolean $fieldValue4 = flags.greetingPushEnabled;
    ((e.b.a.e.f.b_2) writer).b($fieldValue3, $fieldValue4);
    final p $fieldValue5 = GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[2];
    final Boolean $fieldValue6 = flags.messagePushEnabled;
    ((e.b.a.e.f.b_2) writer).b($fieldValue5, $fieldValue6);
    final p $fieldValue7 = GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[3];
    final Boolean $fieldValue8 = flags.nearbyVisibility;
    ((e.b.a.e.f.b_2) writer).b($fieldValue7, $fieldValue8);
    final p $fieldValue9 = GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[4];
    final Boolean $fieldValue10 = flags.systemPushEnabled;
    ((e.b.a.e.f.b_2) writer).b($fieldValue9, $fieldValue10);
  }
}
