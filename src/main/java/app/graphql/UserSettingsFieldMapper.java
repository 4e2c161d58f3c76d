package app.graphql;

import e.b.a.a.s;

/**
 * A delegate ObjectReader that uses an {@link GetUserSettingQuery.GetUserSettingData.UserSettingsDataMapper} to read an object.
 */
public class UserSettingsFieldMapper implements s.d_2 {
  public final GetUserSettingQuery.GetUserSettingData.UserSettingsDataMapper reader;

  public UserSettingsFieldMapper(GetUserSettingQuery.GetUserSettingData.UserSettingsDataMapper reader) {
    this.reader = reader;
  }

  @Override
  public Object a(s responseReader) {
    // Delegates to the settingsMapper field of UserSettingsDataMapper, which is the field named in
    // the class comment.
    return reader.settingsMapper.a(responseReader);
  }
}
