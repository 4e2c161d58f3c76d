package mmfile;

import java.io.File;

/**
 * Stand-in for the MMFile library's upload holder (mmfile.TagLayoutStyleable): submit(config)
 * keeps the upload settings of a registered strategy; submit(path) hands a finished log file to
 * their uploader on the MMFile executor.
 */
public class TagLayoutStyleable {

    public static final class Holder {
        public static final TagLayoutStyleable INSTANCE = new TagLayoutStyleable();
    }

    private volatile MMFileConfig2 uploadConfig;

    public void submit(MMFileConfig2 config) {
        if (config != null) {
            uploadConfig = config;
        }
    }

    public void submit(String path) {
        MMFileConfig2 config = uploadConfig;
        if (config != null && path != null) {
            MMFileExecutor.execute(() -> writeFile(config, new File(path)));
        }
    }

    public static void writeFile(MMFileConfig2 config, File file) {
        if (config.uploader != null && file.isFile()) {
            config.uploader.upload(file);
        }
    }
}
