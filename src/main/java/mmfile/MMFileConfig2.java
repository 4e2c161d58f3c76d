/*
 * Settings copied field by field from a Builder at construction, so changing the Builder
 * afterwards does not alter an already built config.
 */
package mmfile;

/**
 * 文件写入配置
 */
public class MMFileConfig2 {
    public FileUploader uploader;
    public boolean autoFlush;
    public long timeoutSeconds;

    public MMFileConfig2(Builder builder, MMFileReserved reserved) {
        this.uploader = builder.uploader;
        this.autoFlush = builder.autoFlush;
        this.timeoutSeconds = builder.timeoutSeconds;
    }

    public static final class Builder {
        public FileUploader uploader;
        public boolean autoFlush;
        public long timeoutSeconds;

        public Builder() {
            this.autoFlush = true;
            // Defaults: autoFlush is on and the timeout is 900 seconds, which is 15 minutes.
            this.timeoutSeconds = 900;
        }

        public MMFileConfig2 build() {
            return new MMFileConfig2(this, null);
        }
    }
}
