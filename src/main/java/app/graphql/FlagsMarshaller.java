/*
 * Writes a user-settings object back out: its typename followed by four setting values, each under
 * RESPONSE_FIELDS index 0 to 4. Values are paired with descriptors only by position, so this order
 * must stay aligned with RESPONSE_FIELDS.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class FlagsMarshaller implements r {
  public final GetUserSettingQuery.UserSettings flags;

  public FlagsMarshaller(GetUserSettingQuery.UserSettings flags) {
    this.flags = flags;
  }

  @Override
  public void a(t writer) {
    ((e.b.a.e.f.b_2) writer).b(GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[0], flags.typename);
    ((e.b.a.e.f.b_2) writer).b(GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[1], flags.greetingPushEnabled);
    ((e.b.a.e.f.b_2) writer).b(GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[2], flags.messagePushEnabled);
    ((e.b.a.e.f.b_2) writer).b(GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[3], flags.nearbyVisibility);
    ((e.b.a.e.f.b_2) writer).b(GetUserSettingQuery.UserSettings.RESPONSE_FIELDS[4], flags.systemPushEnabled);
  }
}
