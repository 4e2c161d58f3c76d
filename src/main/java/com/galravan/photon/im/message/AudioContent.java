package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AudioContent extends GeneratedMessageLite<AudioContent, AudioContent.Builder> implements AudioContentOrBuilder {
    public static final int AUDIOTIME_FIELD_NUMBER = 2;
    public static volatile Parser<AudioContent> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    public long audioTime_;
    public static final AudioContent DEFAULT_INSTANCE = new AudioContent();
    public String url_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<AudioContent, Builder> implements AudioContentOrBuilder {
        public Builder(byte zero) {
            this();
        }

        public Builder() {
            super(AudioContent.DEFAULT_INSTANCE);
        }

        public final Builder setUrl(String url) {
            copyOnWrite();
            AudioContent.setUrl(this.instance, url);
            return this;
        }

        public final Builder setAudioTime(long audioTime) {
            copyOnWrite();
            AudioContent.setAudioTime(this.instance, audioTime);
            return this;
        }
    }

    public static void setUrl(AudioContent content, String url) {
        url.getClass();
        content.url_ = url;
    }

    public static void setAudioTime(AudioContent content, long audioTime) {
        content.audioTime_ = audioTime;
    }

    public static AudioContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AudioContent.class, DEFAULT_INSTANCE);
    }

    public static AudioContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioContent();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0002", new Object[]{"url_", "audioTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AudioContent> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioContent.class) {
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
