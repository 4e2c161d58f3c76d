package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReportSettings extends GeneratedMessageLite<ReportSettings, ReportSettings.Builder>
    implements ReportSettingsOrBuilder {
  public static final int ENABLE_FIELD_NUMBER = 1;
  public static final int INDICATORFILTER_FIELD_NUMBER = 2;
  public static final int PERIODICREPORT_FIELD_NUMBER = 102;
  public static final int REALTIMEREPORT_FIELD_NUMBER = 101;
  public static final ReportSettings DEFAULT_INSTANCE;
  public static volatile Parser<ReportSettings> PARSER;
  public boolean enable_;
  public IndicatorFilter indicatorFilter_;
  public Object reportStrategy_;
  public int reportStrategyCase_ = 0;

  public ReportSettings() {}

  public static ReportSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ReportSettings getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ReportSettings, Builder> implements
      ReportSettingsOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public enum ReportStrategy {
    REALTIMEREPORT(101),
    PERIODICREPORT(102),
    REPORTSTRATEGY_NOT_SET(0);
    public final int value;

    ReportStrategy(int value) {
      this.value = value;
    }

    public static ReportStrategy forNumber(int value) {
      switch (value) {
        case 101: return REALTIMEREPORT;
        case 102: return PERIODICREPORT;
        case 0: return REPORTSTRATEGY_NOT_SET;
        default: return null;
      }
    }

  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "reportStrategy_",
          "reportStrategyCase_",
          "enable_",
          "indicatorFilter_",
          EmptyReply.class,
          Period.class,
        };
        String info =
            "\u0000\u0004\u0001\u0000\u0001f\u0004\u0000\u0000\u0000\u0001\u0007\u0002\te<"
                + "\u0000f<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReportSettings> parser = PARSER;
        if (parser == null) {
          synchronized (ReportSettings.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReportSettings>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new ReportSettings();
    GeneratedMessageLite.registerDefaultInstance(
        ReportSettings.class, DEFAULT_INSTANCE);
  }

}
