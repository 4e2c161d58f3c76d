package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class VideoContent extends GeneratedMessageLite<VideoContent, VideoContent.Builder> implements VideoContentOrBuilder {
    public static final int COVERURL_FIELD_NUMBER = 4;
    public static volatile Parser<VideoContent> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int VIDEOTIME_FIELD_NUMBER = 2;
    public static final int WHRATIO_FIELD_NUMBER = 3;
    public long videoTime_;
    public float whRatio_;
    public static final VideoContent DEFAULT_INSTANCE = new VideoContent();
    public String url_ = "";
    public String coverUrl_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<VideoContent, Builder> implements VideoContentOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(VideoContent.DEFAULT_INSTANCE);
        }

        public final Builder setUrl(String url) {
            copyOnWrite();
            VideoContent.setUrl(this.instance, url);
            return this;
        }

        public final Builder setWhRatio(float whRatio) {
            copyOnWrite();
            VideoContent.setWhRatio(this.instance, whRatio);
            return this;
        }

        public final Builder setVideoTime(long videoTime) {
            copyOnWrite();
            VideoContent.setVideoTime(this.instance, videoTime);
            return this;
        }

        public final Builder setCoverUrl(String coverUrl) {
            copyOnWrite();
            VideoContent.setCoverUrl(this.instance, coverUrl);
            return this;
        }
    }

    public static void setUrl(VideoContent content, String url) {
        url.getClass();
        content.url_ = url;
    }

    public static void setWhRatio(VideoContent content, float whRatio) {
        content.whRatio_ = whRatio;
    }

    public static void setVideoTime(VideoContent content, long videoTime) {
        content.videoTime_ = videoTime;
    }

    public static void setCoverUrl(VideoContent content, String coverUrl) {
        coverUrl.getClass();
        content.coverUrl_ = coverUrl;
    }

    public static VideoContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(VideoContent.class, DEFAULT_INSTANCE);
    }

    public static VideoContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoContent();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0002\u0003\u0001\u0004\u0208", new Object[]{"url_", "videoTime_", "whRatio_", "coverUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VideoContent> parser = PARSER;
                if (parser == null) {
                    synchronized (VideoContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
