// Stand-in for the vendor log-file library's config and its builder (com.galravan.mmfile).
package com.galravan.mmfile;

/**
 * build hands back the one object this builder fills, so setters called after build still change
 * that config.
 */
public class MMFileConfig {
    public String cacheDir, appId, deviceId, logDir, filePrefix = "";
    public MMLogInfo commonInfo;
    public IMMFileUploader uploader;
    public boolean crypt, compress;
    /** Seconds between uploads of the current file. */
    public int uploadInterval;

    public static class Builder {
        private final MMFileConfig c = new MMFileConfig();

        public Builder cacheDir(String v) { c.cacheDir = v; return this; }
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder deviceId(String v) { c.deviceId = v; return this; }
        public Builder commonInfo(MMLogInfo v) { c.commonInfo = v; return this; }
        public Builder logDir(String v) { c.logDir = v; return this; }
        public Builder uploader(IMMFileUploader v) { c.uploader = v; return this; }
        public Builder isCrypt(boolean v) { c.crypt = v; return this; }
        public Builder isCompress(boolean v) { c.compress = v; return this; }
        public Builder logUploadStrategy(int seconds) { c.uploadInterval = seconds; return this; }
        public Builder filePrefix(String v) { c.filePrefix = v; return this; }
        public MMFileConfig build() { return c; }
    }
}
