package app.preload.disk;

import java.io.File;
import java.io.IOException;

/**
 * One file per key under the cache directory. An edit writes to "key.tmp"; completeEdit with
 * success moves it into place, otherwise the edit is dropped.
 */
public final class DiskCache {
    public final File directory;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    public static DiskCache open(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskCache(directory);
    }

    public synchronized Snapshot get(String key) {
        File file = new File(directory, key);
        return file.isFile() ? new Snapshot(file) : null;
    }

    public synchronized Editor edit(String key) {
        return new Editor(new File(directory, key), new File(directory, key + ".tmp"));
    }

    public static void completeEdit(DiskCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            if (success && !editor.tmp.renameTo(editor.target)) {
                editor.tmp.delete();
                throw new IOException("cannot commit " + editor.target);
            } else if (!success) {
                editor.tmp.delete();
            }
        }
    }

    public static final class Snapshot {
        public final File file;

        Snapshot(File file) {
            this.file = file;
        }
    }

    public static final class Editor {
        public final File target;
        final File tmp;
        public boolean committed;

        Editor(File target, File tmp) {
            this.target = target;
            this.tmp = tmp;
        }

        public File getFile() {
            return tmp;
        }

        public void abort() throws IOException {
            tmp.delete();
        }
    }
}
