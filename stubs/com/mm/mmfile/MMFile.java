package com.mm.mmfile;

import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.IMMFileEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mmfile.NativeLibLoader;

/**
 * Stand-in for the MMFile log library's file (com.mm.mmfile.MMFile), whose writing is native in
 * the library. Here nativeWrite keeps lines in memory and b() appends them to
 * logDir/prefix_yyyyMMdd.xlog (also done once 8 KB are waiting). c holds one file per
 * FileWriteConfig; b is the native library loader, unused here. d is the handle, -1 once the file
 * can no longer be written.
 */
public class MMFile {
    public static NativeLibLoader b;
    public static final Map<FileWriteConfig, a_2> c = new ConcurrentHashMap<>();

    public long d;
    private final FileWriteConfig config;
    private final StringBuilder pending = new StringBuilder();

    MMFile(FileWriteConfig config) {
        this.config = config;
        this.d = config.getLogDir() == null ? -1L : 1L;
    }

    public synchronized void nativeWrite(long handle, String[] tags, String log) {
        if (handle == -1L) {
            return;
        }
        pending.append(log).append('\n');
        if (pending.length() >= 8192) {
            b();
        }
    }

    /** writes what is waiting to today's file */
    public synchronized void b() {
        if (pending.length() == 0 || d == -1L) {
            return;
        }
        File dir = new File(config.getLogDir());
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(dir, config.getFilePrefix() + "_" + day + ".xlog");
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(pending.toString().getBytes(StandardCharsets.UTF_8));
            pending.setLength(0);
        } catch (IOException e) {
            d = -1L;
        }
    }

    /** the file of one FileWriteConfig, made on first use */
    public static class a_2 {
        private final FileWriteConfig config;
        private final IMMFileEventListener listener;
        private MMFile file;

        public a_2(FileWriteConfig config, IMMFileEventListener listener) {
            this.config = config;
            this.listener = listener;
        }

        public synchronized MMFile a() {
            if (file == null) {
                file = new MMFile(config);
            }
            return file;
        }
    }
}
