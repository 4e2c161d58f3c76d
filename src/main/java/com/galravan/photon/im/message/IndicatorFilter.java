package com.galravan.photon.im.message;

import e.k.f.D;
import e.k.f.F;
import e.k.f.ha;

public final class IndicatorFilter extends D<IndicatorFilter, IndicatorFilter.Builder>
    implements IndicatorFilterOrBuilder {
  public static final int INDICATORS_FIELD_NUMBER = 1;
  public static final IndicatorFilter DEFAULT_INSTANCE;
  public static volatile ha<IndicatorFilter> PARSER;
  public F.i_2<String> indicators_;

    public IndicatorFilter() {
        indicators_ = emptyProtobufList();
    }

  public static IndicatorFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new IndicatorFilter();
    D.defaultInstanceMap.put(
        IndicatorFilter.class, DEFAULT_INSTANCE);
  }

    public static IndicatorFilter getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

  public static final class Builder extends
      D.a_2<IndicatorFilter, Builder> implements
      IndicatorFilterOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

    @Override
    public final Object dynamicMethod(g_2 method, Object arg0, Object arg1) {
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
                ha<IndicatorFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (IndicatorFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new b_2<IndicatorFilter>(DEFAULT_INSTANCE);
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
