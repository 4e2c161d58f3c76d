/*
 * Starts a local HTTP proxy for video prefetching and queues preload tasks through it, keying each
 * video by its URL path. Constructing an instance runs initProxy, which configures and starts the
 * proxy, registers completion and server-result callbacks, and hands a stop task to a background
 * executor; the constructor then reads preload duration and size from PlayerManager.playerConfig.
 * addPreloadTask records each returned task id in taskIds by path, and isCachedUrl and
 * getCacheState ask the proxy about that same path. markCached keeps a separate on-disk record so
 * a given key is accepted only once. The cache directory is resolved once, when the class loads.
 */
package app.player;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.dorviria.proxy.ProxyContextHolder;
import com.dorviria.proxy.ProxyPreload;

import app.common.UrlKeyUtil;
import common.thread.BackgroundExecutor;
import c.AppContext;
import app.preload.disk.DiskCache;
import app.preload.disk.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频预下载组件
 */
final public class MediaPreloader implements PlayerFlags {

    /**
     * Set by the static block; it is both the proxy's cache root and the parent of the "diskcache"
     * directory.
     */
    public static String cacheDir;
    public String logTag = "IJKMediaPreLoader";
    /**
     * Null until the first markCached call opens it.
     */
    public DiskCache diskCache;

    //预加载任务id，以url路径为key
    public Map<String, Integer> taskIds = new ConcurrentHashMap<>(10);
    /**
     * Kept after registration with ProxyPreload in initProxy.
     */
    public ProxyPreload.PreloadTaskCompleteListener completeListener;
    public ProxyPreload.ProxyServerResultListener serverResultListener;
    public PlayerFlags.Flag listener;

    //是否已经初始化过proxy
    public boolean initialized = false;

    /**
     * Filled in the constructor as preloadSize * 1024.
     */
    public int cacheSize;//预加载大小
    /**
     * Holds the preload duration, not an entry count, and is capped at 5000 in the constructor.
     */
    public int maxEntries;//预加载时长

    static {
        File file;
        // An empty PlayerManager.primaryUrl falls back to "ijkCache" under external storage; any
        // other value is used directly as the directory path.
        if (TextUtils.isEmpty(PlayerManager.primaryUrl)) {
            file = new File(Environment.getExternalStorageDirectory(), "ijkCache");
        } else {
            file = new File(PlayerManager.primaryUrl);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        cacheDir = file.getAbsolutePath();
    }
    /**
     * 初始化就直接开启Proxy功能
     */
    public MediaPreloader() {
        // Proxy setup takes its thread counts straight from playerConfig, so it does not depend on
        // the fields assigned below.
        initProxy();
        maxEntries = PlayerManager.playerConfig.preloadTimeMs;
        // For example, preloadSize 500 gives 512000.
        cacheSize = PlayerManager.playerConfig.preloadSize * 1024;
        // For example, 8000 becomes 5000; anything at or below 5000, including zero or negatives,
        // passes through unchanged.
        if (maxEntries > 5000) {// 预下载的最大时长
            maxEntries = 5000;
        }
    }

    /**
     * Static accessor for the preloader's task map; a null preloader throws NullPointerException.
     */
    public static Map<String, Integer> getTaskIds(MediaPreloader preloader) {
        return preloader.taskIds;
    }

    public static PlayerFlags.Flag getListener(MediaPreloader preloader) {
        return preloader.listener;
    }

    /**
     * Proxy 初始化
     */
    public synchronized void initProxy() {
        ProxyContextHolder.sContext = AppContext.context;
        MDLog.d(logTag, "initProxy:" + this.initialized, null);
        // The flag is an instance field, so it only stops repeat calls on the same object.
        if (initialized) {
            MDLog.d(logTag, "Proxy is initialized", null);
            return;
        }

        // Set before any setup step runs, so if a later step throws, the next call still returns
        // early instead of retrying.
        this.initialized = true;
        //初始化proxy
        ProxyPreload.getInstance().proxyInit(cacheDir, "127.0.0.1", 9001, PlayerManager.playerConfig.preloadThreadNumber, PlayerManager.playerConfig.proxyThreadNumber);
        ProxyPreload.getInstance().proxyHttpServerStart();
        ProxyPreload.getInstance().p2pModuleSetEnableDebug(0);//关闭p2p调试

        JSONObject json = new JSONObject();
        // This local shadows the field; a bufferSize of zero or less sends
        // {"cache_max_limit_size":1024}.
        int cacheSize = PlayerManager.bufferSize <= 0 ? 1024 : PlayerManager.bufferSize;
        // A JSONException skips the config call entirely, and setup continues.
        try {
            json.put("cache_max_limit_size", cacheSize);
            String sData = json.toString();
            MDLog.d("CosmosPlayer", "json = " + String.valueOf(sData), null);
            ProxyPreload.getInstance().proxySetConfig(sData);
        } catch (JSONException e) {
        }

        // P2P is switched off here before the transfer mode is set.
        ProxyPreload.getInstance().p2pModuleSetEnable(0);
        //设置p2p传输方式
        ProxyPreload.getInstance().p2pModuleSetTransferMode(1);
        BackgroundExecutor.execute(2, new ProxyStopTask(this));

        // A failure while registering listeners is only logged, and initialized stays true.
        try {
            //注册预加载完成回调
            this.completeListener = new PreloadCallback(this);
            ProxyPreload.getInstance().addOnPreloadTaskCompleteListener(this.completeListener);

            //注册代理服务器结果回调
            this.serverResultListener = new ProxyServerListener(this);
            ProxyPreload.getInstance().addProxyServerResultListener(this.serverResultListener);
        } catch (Throwable e) {
            MDLog.printErrStackTrace("CosmosPlayer", e);
        }
    }

    /**
     * 检查是否被预加载了
     */
    public boolean isCachedUrl(String url) {
        //检查是否被预加载了
        if (TextUtils.isEmpty(url)) {
            // Null or empty input throws instead of returning false.
            throw new RuntimeException("isTakCachedByUrl 入参不能为空");
        }
        Uri uri = Uri.parse(url);
        String key = uri.getPath();

        int status = 0;
        try {
            status = ProxyPreload.getInstance().proxyCheckCacheExist(key);
        } catch (Throwable e) {
            MDLog.printErrStackTrace("CosmosPlayer", e);
            return false;
        }
        // Only a positive status counts as cached; zero, negative values or an exception give
        // false.
        return status > 0;
    }

    /**
     * 视频缓冲状态
     */
    public int getCacheState(Uri uri)
    {
        // -1 marks bad input, a non-http scheme or a failed query; otherwise the proxy status is
        // returned as is.
        if ((uri == null) || "".equals(uri.toString())) {
            MDLog.printErrStackTrace("CosmosPlayer", new Exception("isCached uri is null"));
            return -1;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            MDLog.d("CosmosPlayer", "uri = " + uri.toString(), null);
            return -1;
        }
        MDLog.d("CosmosPlayer", "uri = " + uri.toString(), null);

        // Scheme matching here is case-sensitive, unlike PlayerStats.isHttpUrl.
        if ((!scheme.equals("http")) && (!scheme.equals("https"))) {
            return -1;
        }
        int status = 0;
        try {
            status = ProxyPreload.getInstance().proxyCheckCacheExist(uri.getPath());
        } catch (Throwable e) {
            MDLog.printErrStackTrace("CosmosPlayer", e);
            return -1;
        }
        return status;
    }

    /**
     * 在磁盘缓存中记录该key，已记录过则返回false
     */
    public synchronized boolean markCached(String key) {
        try {
            // The disk entry is named by the key UrlKeyUtil derives, not by the raw path.
            key = UrlKeyUtil.generateKey(key);

            // The cache is opened lazily under this method's lock, and the time taken is logged.
            if (this.diskCache == null) {
                long startTime = System.currentTimeMillis();
                this.diskCache = DiskCache.open(new File(cacheDir, "diskcache"));
                MDLog.d("CosmosPlayer", "open disk cache cost " + (System.currentTimeMillis() - startTime) + " ms in thread" + Thread.currentThread().getId(), null);
            }

            DiskCache.Snapshot snapshot = diskCache.get(key);
            // An existing entry means the key was recorded before, which is how callers get
            // report-once behavior.
            if (snapshot != null) {
                return false;
            }
            DiskCache.Editor editor = diskCache.edit(key);
            // If no editor is returned, nothing is written, yet the method still returns true.
            if (editor != null) {
                try {
                    Writer writer = null;
                    try {
                        FileOutputStream fos = new FileOutputStream(editor.getFile());
                        writer = new OutputStreamWriter(fos, IoUtils.charset);
                        // The content is only a marker; callers rely on the entry existing.
                        writer.write("1");
                    } finally {
                        IoUtils.closeQuietly(writer);
                    }
                    // committed is set only after completeEdit returns, so a throw here leads the
                    // finally block to abort the edit.
                    DiskCache.completeEdit(diskCache, editor, true);
                    editor.committed = true;
                } finally {
                    // 未提交时放弃本次编辑
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException e) {
                        }
                    }
                }
                MDLog.d("CosmosPlayer", "feedId:" + key + " saved", null);
            }
        } catch (IOException e) {
            MDLog.d("CosmosPlayer", e.getMessage(), null);
            return false;
        }
        return true;
    }

    /**
     * 设置新的播放url
     */
    public static String switchPlayUrl(String playId, String url) {
        return ProxyPreload.getInstance().proxySwitchPlayURL(playId, url, null);
    }

    /**
     * 清理下载文件
     */
    public static void clearCache() {
        MDLog.d("CosmosPlayer", "ijk begin clean cache", null);
        // Clears only the proxy's cache; the diskCache record used by markCached is left as it is.
        ProxyPreload.getInstance().proxyClearCache();
        MDLog.d("CosmosPlayer", "ijk end clean cache", null);
    }

    public boolean addPreloadTask(String url) {
        Uri uri = Uri.parse(url);
        String key = uri.getPath();
        int preload_size = this.cacheSize;
        int preload_duration = this.maxEntries;

        int startTime = 0;
        int seekType = 2;
        long videoSize = 5000000L;
        // Each task gets a new session id from the proxy.
        String playId = ProxyPreload.getInstance().proxyGenerateSession();
        int ret = ProxyPreload.getInstance().proxyAddPreloadTaskWithPreloadDuration(1, url, key, startTime, preload_size, preload_duration, null, seekType, videoSize, playId);
        MDLog.i("CosmosPlayer", "add preload taskid:%d url:%s key:%s preloadSize:%d preloadTime:%d", ret, url, key, preload_size, preload_duration);
        // A later task for the same path overwrites the earlier id, and failed ids of zero or less
        // are stored too.
        taskIds.put(key, ret);

        return ret > 0;
    }
}
