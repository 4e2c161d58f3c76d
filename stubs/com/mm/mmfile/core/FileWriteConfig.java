/*
 * Builder gathers the cache directory, log directory and file prefix (mmfile unless set); MMFile
 * writes nothing when the log directory is null.
 */
package com.mm.mmfile.core;

/**
 * Stand-in for the MMFile log library's file settings (com.mm.mmfile.core.FileWriteConfig): the
 * cache directory, the log directory and the prefix of the log files (prefix_yyyyMMdd.xlog).
 */
public class FileWriteConfig {
    private final String cacheDir;
    private final String logDir;
    private final String filePrefix;

    FileWriteConfig(Builder builder) {
        cacheDir = builder.cacheDir;
        logDir = builder.logDir;
        filePrefix = builder.filePrefix;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getLogDir() {
        return logDir;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public static class Builder {
        private String cacheDir;
        private String logDir;
        private String filePrefix = "mmfile";

        public Builder cacheDir(String dir) {
            cacheDir = dir;
            return this;
        }

        public Builder logDir(String dir) {
            logDir = dir;
            return this;
        }

        public Builder filePrefix(String prefix) {
            filePrefix = prefix;
            return this;
        }

        public FileWriteConfig build() {
            return new FileWriteConfig(this);
        }
    }
}
