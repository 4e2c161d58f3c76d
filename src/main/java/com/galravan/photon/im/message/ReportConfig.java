package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReportConfig extends GeneratedMessageLite<ReportConfig, ReportConfig.Builder>
    implements ReportConfigOrBuilder {
  public static final int ENABLE_FIELD_NUMBER = 1;
  public static final int REPORTINTERVAL_FIELD_NUMBER = 2;
  public static final ReportConfig DEFAULT_INSTANCE;
  public static volatile Parser<ReportConfig> PARSER;
  public boolean enable_;
  public int reportInterval_;

  public static ReportConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ReportConfig getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ReportConfig, Builder> implements
      ReportConfigOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReportConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "enable_",
          "reportInterval_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002"
                + "\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReportConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ReportConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReportConfig>(DEFAULT_INSTANCE);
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
    DEFAULT_INSTANCE = new ReportConfig();
    GeneratedMessageLite.registerDefaultInstance(
        ReportConfig.class, DEFAULT_INSTANCE);
  }

}
