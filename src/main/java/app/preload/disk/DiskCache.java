/*
 * Stores each cached value as a file named by its key, and takes least recently used order from
 * file modification times, which reads refresh. Callers get an Editor, write to its file and pass
 * it to completeEdit, which commits or discards the file under the cache's lock and journals the
 * outcome. Every journal line raises a counter that shouldRebuild compares with the entry count.
 * trimToSize, shouldRebuild, rebuildJournal and resetCounter are the steps the background task
 * runs on a single daemon thread.
 */
package app.preload.disk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One file per key under the cache directory. An edit writes to "key.tmp"; completeEdit with
 * success moves it into place, otherwise the edit is dropped. A journal records reads, commits and
 * removals; after each commit DiskCacheTask trims the least recently used files beyond maxSize and
 * rewrites the journal once it holds too many redundant lines.
 */
public final class DiskCache {
    static final String JOURNAL = "journal";
    /**
     * A rebuild needs at least this many journal lines since the last reset, and no fewer lines
     * than there are entries.
     */
    static final int REDUNDANT_OP_LIMIT = 2000;

    public final File directory;
    /**
     * 10 MiB, that is 10,485,760 bytes. Only entry files count toward it; the journal and .tmp
     * files do not.
     */
    public long maxSize = 10 * 1024 * 1024;
    private Writer journal;
    private int redundantOpCount;
    private final ExecutorService cleanupExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "disk-cache-cleanup");
        t.setDaemon(true);
        return t;
    });

    private DiskCache(File directory) {
        this.directory = directory;
    }

    public static DiskCache open(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskCache cache = new DiskCache(directory);
        // Opened in append mode, so an existing journal keeps its lines, but redundantOpCount
        // starts at zero for each opened cache.
        cache.journal = new OutputStreamWriter(new FileOutputStream(new File(directory, JOURNAL), true), IoUtils.charset);
        return cache;
    }

    public synchronized Snapshot get(String key) {
        File file = new File(directory, key);
        if (!file.isFile()) {
            return null;
        }
        // Touching the file moves it to the end of the entries() order, so a recently read entry
        // is trimmed later.
        file.setLastModified(System.currentTimeMillis());
        journalLine("READ " + key);
        return new Snapshot(file);
    }

    private void journalLine(String line) {
        if (journal == null) {
            return;
        }
        // Every line counts, including the CLEAN lines of commits. After a write fails, the
        // journal stays null and later lines are skipped until rebuildJournal opens a new one.
        redundantOpCount++;
        try {
            journal.write(line + "\n");
            journal.flush();
        } catch (IOException e) {
            IoUtils.closeQuietly(journal);
            journal = null;
        }
    }

    /** The cache's entries, least recently used first. */
    private List<File> entries() {
        File[] files = directory.listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !f.getName().equals(JOURNAL) && !f.getName().endsWith(".tmp")) {
                    list.add(f);
                }
            }
        }
        File[] sorted = list.toArray(new File[0]);
        // Sorts by modification time, oldest first. Arrays.sort on objects is stable, so files
        // with equal times keep their listing order.
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return Arrays.asList(sorted);
    }

    /** The open journal, null when it could not be written. */
    public static Writer getJournal(DiskCache cache) {
        return cache.journal;
    }

    /** Deletes least recently used entries until the rest fit in maxSize. */
    public static void trimToSize(DiskCache cache) {
        List<File> entries = cache.entries();
        long size = 0;
        for (File f : entries) {
            size += f.length();
        }
        // Example: with maxSize 10 MiB and entries of 4, 6 and 3 MiB, oldest first, the total is
        // 13 MiB. Deleting the 4 MiB file leaves 9 MiB, and the loop stops. The size is reduced
        // even when delete returns false.
        for (File f : entries) {
            if (size <= cache.maxSize) {
                break;
            }
            size -= f.length();
            if (f.delete()) {
                cache.journalLine("REMOVE " + f.getName());
            }
        }
    }

    public static boolean shouldRebuild(DiskCache cache) {
        // Example: 2500 lines and 300 entries gives true; 1500 lines gives false whatever the
        // entry count.
        return cache.redundantOpCount >= REDUNDANT_OP_LIMIT && cache.redundantOpCount >= cache.entries().size();
    }

    /** Rewrites the journal as one CLEAN line per entry. */
    public static void rebuildJournal(DiskCache cache) {
        // If the rename fails, the temporary file is deleted and the old journal is reopened for
        // appending. The counter is left for resetCounter to clear.
        IoUtils.closeQuietly(cache.journal);
        File tmp = new File(cache.directory, JOURNAL + ".tmp");
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(tmp), IoUtils.charset);
            for (File f : cache.entries()) {
                writer.write("CLEAN " + f.getName() + " " + f.length() + "\n");
            }
            writer.close();
            writer = null;
            File journalFile = new File(cache.directory, JOURNAL);
            if (!tmp.renameTo(journalFile)) {
                tmp.delete();
            }
            cache.journal = new OutputStreamWriter(new FileOutputStream(journalFile, true), IoUtils.charset);
        } catch (IOException e) {
            IoUtils.closeQuietly(writer);
            cache.journal = null;
        }
    }

    public static void resetCounter(DiskCache cache) {
        cache.redundantOpCount = 0;
    }

    public synchronized Editor edit(String key) {
        // Nothing is locked per key, so two editors of the same key share one .tmp file.
        return new Editor(new File(directory, key), new File(directory, key + ".tmp"));
    }

    public static void completeEdit(DiskCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            // On a failed rename, the tmp file is deleted and the IOException is thrown with no
            // journal line. Only a successful commit submits the trim task.
            if (success && !editor.tmp.renameTo(editor.target)) {
                editor.tmp.delete();
                throw new IOException("cannot commit " + editor.target);
            } else if (!success) {
                editor.tmp.delete();
                cache.journalLine("REMOVE " + editor.target.getName());
            } else {
                cache.journalLine("CLEAN " + editor.target.getName() + " " + editor.target.length());
                cache.cleanupExecutor.submit(new DiskCacheTask(cache));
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

        /**
         * Deletes the written file without a journal line, unlike completeEdit with success false.
         */
        public void abort() throws IOException {
            tmp.delete();
        }
    }
}
