/*
 * Defers a write: when run, it builds a File from the stored path and passes it with the config to
 * TagLayoutStyleable.writeFile.
 */
package mmfile;

import java.io.File;

/**
 * task
 */
public class FileWriteTask implements Runnable {
    public final MMFileConfig2 config;
    public final String path;

    public FileWriteTask(TagLayoutStyleable mmFile, MMFileConfig2 config, String path) {
        this.config = config;
        this.path = path;
    }

    @Override
    public void run() {
        File file = new File(path);
        TagLayoutStyleable.writeFile(config, file);
    }
}
