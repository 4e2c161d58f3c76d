// Stand-in for the vendor caching proxy (native local HTTP proxy with P2P, absent here). There is
// no proxy server: play URLs pass through unchanged. A preload task fetches the first bytes of the
// URL into the cache directory on a background thread and reports completion or error; a key
// counts as cached once its file is there.
package com.dorviria.proxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyPreload {
    public interface PreloadTaskCompleteListener {
        void onPreloadTaskComplete(int type, int status, String url, String key, String path, long length, ITaskInfo taskInfo);

        void onPreloadError(int type, int errorCode, int extra, String url, String key, String path, long length, ITaskInfo taskInfo);

        double[] onGetCurrentUserLocation();
    }

    public interface ProxyServerResultListener {
        void onProxyServerResult(String result);
    }

    private static final ProxyPreload INSTANCE = new ProxyPreload();
    private final List<PreloadTaskCompleteListener> completeListeners = new CopyOnWriteArrayList<>();
    /**
     * Listeners added here are kept but never called anywhere in this class.
     */
    private final List<ProxyServerResultListener> serverListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "proxy-preload");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger taskIds = new AtomicInteger();
    private File cacheDir = new File(System.getProperty("java.io.tmpdir"), "proxyCache");

    public static ProxyPreload getInstance() {
        return INSTANCE;
    }

    /**
     * Only dir is used, as the parent of the preload folder; host, port and both thread counts are
     * ignored, and no server is started here or in proxyHttpServerStart.
     */
    public void proxyInit(String dir, String host, int port, int preloadThreads, int proxyThreads) {
        cacheDir = new File(dir, "preload");
    }

    public void proxyHttpServerStart() {
    }

    public void proxySetConfig(String json) {
    }

    public void p2pModuleSetEnableDebug(int enable) {
    }

    public void p2pModuleSetEnable(int enable) {
    }

    public void p2pModuleSetTransferMode(int mode) {
    }

    public void addOnPreloadTaskCompleteListener(PreloadTaskCompleteListener l) {
        completeListeners.add(l);
    }

    public void addProxyServerResultListener(ProxyServerResultListener l) {
        serverListeners.add(l);
    }

    private File fileFor(String key) {
        return new File(cacheDir, Integer.toHexString(String.valueOf(key).hashCode()));
    }

    public int proxyCheckCacheExist(String key) {
        return fileFor(key).length() > 0 ? 1 : 0;
    }

    public String proxySwitchPlayURL(String url, String key, String extra) {
        return url;
    }

    public void proxyClearCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public String proxyGenerateSession() {
        return UUID.randomUUID().toString();
    }

    public String getCNDIPAddress(String key, int index) {
        return "";
    }

    /**
     * Only type, url, key and preloadSize shape the task; startTime, preloadDuration, extra,
     * seekType, videoSize and playId are ignored, and no method here takes the returned id back.
     */
    public int proxyAddPreloadTaskWithPreloadDuration(int type, String url, String key, int startTime, int preloadSize,
                                                      int preloadDuration, String extra, int seekType, long videoSize, String playId) {
        int id = taskIds.incrementAndGet();
        ITaskInfo info = () -> type;
        executor.execute(() -> {
            File file = fileFor(key);
            long length = 0;
            try {
                cacheDir.mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (length < preloadSize && (n = in.read(buf, 0, (int) Math.min(buf.length, preloadSize - length))) > 0) {
                        out.write(buf, 0, n);
                        length += n;
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                file.delete();
                for (PreloadTaskCompleteListener l : completeListeners) {
                    l.onPreloadError(type, -1, 0, url, key, file.getPath(), length, info);
                }
                return;
            }
            for (PreloadTaskCompleteListener l : completeListeners) {
                l.onPreloadTaskComplete(type, 0, url, key, file.getPath(), length, info);
            }
        });
        return id;
    }
}
