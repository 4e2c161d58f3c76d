package mmfile;

import com.mm.mmfile.core.FileWriteConfig;

/**
 * Stand-in for the MMFile library's config (mmfile.MMFileConfig): a strategy built from the type
 * names, the file settings and the upload settings.
 */
public class MMFileConfig extends MMFileStrategy {

    MMFileConfig(Builder builder) {
        config = builder.writeConfig;
        businessKeys = builder.names;
        tag = builder.uploadConfig;
    }

    public FileWriteConfig getWriteConfig() {
        return config;
    }

    public static class Builder {
        public String[] names;
        public FileWriteConfig writeConfig;
        public MMFileConfig2 uploadConfig;

        public MMFileConfig build() {
            return new MMFileConfig(this);
        }
    }
}
