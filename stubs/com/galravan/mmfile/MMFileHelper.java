// Stand-in for the vendor log-file library (native mmap writer, absent here). Each installed name
// appends lines to <logDir>/<prefix><name>.log, the common info first; once the upload interval
// has passed, the file is handed to the uploader on a background thread and removed if accepted.
package com.galravan.mmfile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMFileHelper {
    private static final Map<String, MMFileConfig> configs = new ConcurrentHashMap<>();
    private static final Map<String, Long> started = new ConcurrentHashMap<>();

    public static boolean install(MMFileConfig config, String name) {
        if (config == null || config.logDir == null) {
            return false;
        }
        configs.put(name, config);
        started.put(name, System.currentTimeMillis());
        return new File(config.logDir).isDirectory() || new File(config.logDir).mkdirs();
    }

    public static synchronized void write(String name, String text) {
        MMFileConfig c = configs.get(name);
        if (c == null) {
            return;
        }
        File file = new File(c.logDir, c.filePrefix + name + ".log");
        boolean fresh = !file.exists();
        try (FileWriter w = new FileWriter(file, true)) {
            if (fresh && c.commonInfo != null) {
                w.write(c.commonInfo.info + "\n");
            }
            w.write(text + "\n");
        } catch (IOException e) {
            return;
        }
        long now = System.currentTimeMillis();
        if (c.uploader != null && now - started.get(name) >= c.uploadInterval * 1000L) {
            started.put(name, now);
            File sent = new File(c.logDir, c.filePrefix + name + "_" + now + ".log");
            if (file.renameTo(sent)) {
                new Thread(() -> {
                    if (c.uploader.upload(sent.getPath())) {
                        sent.delete();
                    }
                }, "mmfile-upload").start();
            }
        }
    }
}
