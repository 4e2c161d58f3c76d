package app.common.imagebrowser.view.large.source;

import java.io.File;

/**
 * Stand-in for the large-image viewer library's file source (renamed copy, not served).
 */
public class FileImageSource {
    public final File file;

    public FileImageSource(File file) {
        this.file = file;
    }
}
