package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class IndicatorFilter extends GeneratedMessageLite<IndicatorFilter, IndicatorFilter.Builder>
    implements IndicatorFilterOrBuilder {
  public static final int INDICATORS_FIELD_NUMBER = 1;
  public static final IndicatorFilter DEFAULT_INSTANCE;
  public static volatile Parser<IndicatorFilter> PARSER;
  public Internal.ProtobufList<String> indicators_;

    public IndicatorFilter() {
        indicators_ = emptyProtobufList();
    }

  public static IndicatorFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new IndicatorFilter();
    GeneratedMessageLite.registerDefaultInstance(
        IndicatorFilter.class, DEFAULT_INSTANCE);
  }

    public static IndicatorFilter getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

  public static final class Builder extends
      GeneratedMessageLite.Builder<IndicatorFilter, Builder> implements
      IndicatorFilterOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IndicatorFilter();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "indicators_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IndicatorFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (IndicatorFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<IndicatorFilter>(DEFAULT_INSTANCE);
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

}
