/*
 * Wraps a native media cache library. The constructor loads the native libraries once per process,
 * and each public wrapper checks the shared loaded flag before calling its native counterpart.
 * When loading failed or a required argument is null, a wrapper returns -1, 0 or nothing instead.
 * createCacheManager must run before listCaches does anything, because it records the config path
 * that listCaches passes on. One callback, registered through initHttpCallback, lives in a static
 * field shared by every instance, and the static forwarding methods hand HTTP, proxy and network
 * events to it.
 */
package tv.danmaku.ijk.media.momoplayer.cache;

import c.A.N;

import com.galravan.mdlog.MDLog;

import tv.danmaku.ijk.media.momoplayer.common.ContextHolder;

public class WBCacheManager {
	public static final String TAG = "WBCacheManager";
	public String mConfigPath;
	/**
	 * Volatile so that a flag set inside the synchronized loader is seen by threads reading it in
	 * the unsynchronized wrapper checks.
	 */
	public static volatile boolean mIsLibLoaded = false;
	/**
	 * Shared by all instances and replaced by each initHttpCallback call; while it is null, every
	 * forwarded event is dropped.
	 */
	public static HttpCallbackInterface mStaticHttpCallbackInterface = null;

	public WBCacheManager() {
		loadLibrariesOnce();
	}

	public static void cacheManagerNetStatistics(String url, String srcIp, int totalTime)
	{
		// Copied to a local first, so a concurrent initHttpCallback(null) between the null check
		// and the call cannot cause a NullPointerException; the other forwarding methods do the
		// same.
		HttpCallbackInterface callback = mStaticHttpCallbackInterface;
		if (callback != null)
		{
			callback.netStatisticsCallback(url, srcIp, totalTime);
		}
	}
	public static void cacheManagerNetworkState(int state) {
	    HttpCallbackInterface callback = mStaticHttpCallbackInterface;
	    if (callback != null) {
	        callback.cacheManagerNetworkState(state);
	    }
	}

	/**
	 * The class lock plus the flag check keep loads from overlapping and stop them once one
	 * attempt succeeds. A failed attempt leaves the flag false, so the next constructor call tries
	 * again.
	 */
	public static void loadLibrariesOnce() {
		synchronized (WBCacheManager.class) {
			if (!mIsLibLoaded) {
				try {
					// The five libraries load in this order. If any of them throws
					// UnsatisfiedLinkError, the rest are skipped and the fallback below starts
					// again from the first.
					System.loadLibrary("mmcrypto");
					System.loadLibrary("mmssl");
					System.loadLibrary("ijkffmpeg");
					System.loadLibrary("ijkvodsdl");
					System.loadLibrary("cache");

					// Set only after all five loads have returned.
					mIsLibLoaded = true;
				} catch (UnsatisfiedLinkError e) {
					try {
						// fall back to loading the libraries through the application context
						if (ContextHolder.sContext != null) {
							N.a(
									ContextHolder.sContext, "mmcrypto");
							N.a(
									ContextHolder.sContext, "mmssl");
							N.a(
									ContextHolder.sContext, "ijkffmpeg");
							N.a(
									ContextHolder.sContext, "ijkvodsdl");
							N.a(
									ContextHolder.sContext, "cache");

							// The fallback path keeps the same rule: the flag is set only after
							// all five calls return without throwing.
							mIsLibLoaded = true;
						} else {
							// Without a context there is no fallback. The link error is logged,
							// the flag stays false, and every wrapper becomes a no-op.
							MDLog.printErrStackTrace("Player", e);
						}
					} catch (Throwable t) {
						MDLog.printErrStackTrace("Player", t);
						mIsLibLoaded = false;
					}
				}
			}
		}
	}

	// response error num
	public static int HttpResponseSuccess = 0;
	public static int HttpResponseOpenError = -1;
	public static int HttpResponseReadError = -2;

	// cache manager modes
	public static int CacheManagerLocalMode = 1;
	public static int CacheManagerNetworkMode = 2;

	private native void nativeCreateCacheManager(String filesPath);
	private native int nativeCreateNewCacheTask(String url, String filename,
			String key, long start, long length, String md5, String mimeType);
	private native int nativeCreateNewCacheTaskWithPreloadMilliSeconds(String url, String filename,
									String key, long start, long length, String md5, String mimeType,
									long preloadMilliSeconds);
	private native void nativeDestroyCacheTask(int taskId, String url);
	private native int nativeClearAllTask();
	private native void nativeDestroyCacheManager();
	private native void nativeSetHttpOptions(String key, String value);
	private native void nativeSetHttpOptionsLong(String key, int value);
	public native void nativeClearExpiredCache();
	public native void nativeClearExpiredCacheWithPath(String fullPath);
	public native void nativeListCaches(String configFile);
	public native int nativeCheckCacheExist(final String key, final String fullPath);
	private native int nativeCheckCacheType(String url);
	public native void nativeSetCacheLimit(long bytes);

	/**
	 * Returns -1 when the libraries are missing; otherwise it returns whatever the native call
	 * reports.
	 */
	public int clearAllTask() {
		if (!mIsLibLoaded) {
			return -1;
		}

		return nativeClearAllTask();
	}

	public void clearExipredCache() {
		if (!mIsLibLoaded) {
			return;
		}

		nativeClearExpiredCache();
	}

	public void listCaches() {
		if (!mIsLibLoaded) {
			return;
		}

		// Does nothing until createCacheManager has stored a path.
		if (mConfigPath != null) {
			nativeListCaches(mConfigPath);
		}
	}

	/**
	 * Returns -1 for a null URL or missing libraries; any other value comes from the native code.
	 */
	public int checkCacheType(final String url) {
		if (url == null || !mIsLibLoaded)
			return -1;
		return nativeCheckCacheType(url);
	}

	public void setCacheLimit(final long bytes) {
		// Zero and negative limits are ignored rather than passed to native code.
		if (bytes > 0 && mIsLibLoaded) {
			nativeSetCacheLimit(bytes);
		}
	}

	public void createCacheManager(String filesPath) {
		if (filesPath == null || !mIsLibLoaded) {
			return;
		}

		// Stored before native creation so that listCaches later uses the same path.
		mConfigPath = filesPath;
		nativeCreateCacheManager(filesPath);
	}

	/**
	 * Only the URL is null-checked; a null filename, key, md5 or mime type goes to native code as
	 * is, along with start and length.
	 */
	public int createNewCacheTask(String url, String filename, String key,
			long start, long length, String md5, String mimeType) {
		if (url == null || !mIsLibLoaded) {
			return -1;
		}

		return nativeCreateNewCacheTask(url, filename, key, start, length, md5,
				mimeType);
	}
	/**
	 * Applies the same checks as the overload above and adds a preload duration in milliseconds.
	 */
	public int createNewCacheTask(String url, String filename, String key,
								  long start, long length, String md5, String mimeType, long preloadMilliseconds) {
		if (url == null || !mIsLibLoaded) {
			return -1;
		}

		return nativeCreateNewCacheTaskWithPreloadMilliSeconds(url, filename, key, start, length, md5,
				mimeType, preloadMilliseconds);
	}

	public int checkCacheExist(final String key, final String fullPath) {
		if (key == null || fullPath == null || !mIsLibLoaded) {
			// Returns 0 rather than the -1 used by the other wrappers when the key or path is null
			// or the libraries are missing.
			return 0;
		}
		return nativeCheckCacheExist(key, fullPath);
	}

	public void destroyCacheTask(int taskId, String key) {
		if (!mIsLibLoaded) {
			return;
		}

		nativeDestroyCacheTask(taskId, key);
	}

	public void destroyCacheManager() {
		if (!mIsLibLoaded) {
			return;
		}

		nativeDestroyCacheManager();
	}

	/**
	 * Only the option name is checked; a null value is still passed on.
	 */
	public void setHttpOptions(String option, String value) {
		if (option == null || !mIsLibLoaded) {
			return;
		}

		nativeSetHttpOptions(option, value);
	}

	public void setHttpOptionsLong(String option, int value) {
		if (option == null || !mIsLibLoaded) {
			return;
		}

		nativeSetHttpOptionsLong(option, value);

	}

	// 下载缓存有关回调接口
	public static interface HttpCallbackInterface {
		// http请求回调，属于http事件
		public void httpRequestCallback(WBHttpCallbackInfo info);

		// http返回回调，属于http事件
		public void httpResponseCallback(WBHttpCallbackInfo info);

		// 代理地址
		public String httpGetProxyPathCallback();

		public void cacheManagerNetworkState(int state);

		void netStatisticsCallback(String url, String ip, int totalTime);
	}

	/**
	 * An instance method that writes a static field, so it sets the callback for all instances;
	 * passing null stops all forwarding.
	 */
	public void initHttpCallback(HttpCallbackInterface callback) {
		mStaticHttpCallbackInterface = callback;
	}

	public static void httpRequestCallback(WBHttpCallbackInfo info) {
		HttpCallbackInterface callback = mStaticHttpCallbackInterface;
		if (callback == null) {
			return;
		}

		callback.httpRequestCallback(info);
	}

	public static void httpResponseCallback(WBHttpCallbackInfo info) {
		HttpCallbackInterface callback = mStaticHttpCallbackInterface;
		if (callback == null) {
			return;
		}
		callback.httpResponseCallback(info);
	}

	/**
	 * Returns null when no callback is registered, and otherwise whatever the callback returns.
	 */
	public static String httpGetProxyCallback() {
		HttpCallbackInterface callback = mStaticHttpCallbackInterface;
		if (callback == null) {
			return null;
		}
		return callback.httpGetProxyPathCallback();
	}
}
