/*
 * Keeps MediaPreloader's set of running preload tasks current and forwards each task's outcome to
 * its listener. The proxy calls onPreloadTaskComplete on success and onPreloadError on failure.
 * Both remove the task's key from the manager's task ids, log tasks of priority 2, and notify the
 * listener when there is a URL and a listener is set.
 */
package app.player;

import com.galravan.mdlog.MDLog;
import com.dorviria.proxy.ITaskInfo;
import com.dorviria.proxy.ProxyPreload;

import app.graphql.PreloadListener;

public final class PreloadCallback implements ProxyPreload.PreloadTaskCompleteListener {
    public final MediaPreloader manager;

    public PreloadCallback(MediaPreloader mediaPreloader) {
        this.manager = mediaPreloader;
    }

    @Override
    public final void onPreloadTaskComplete(int type, int status, String url, String key, String path, long length, ITaskInfo taskInfo) {
        // The key is removed before the listener is called, so the listener already sees the task
        // as finished.
        MediaPreloader.getTaskIds(this.manager).remove(key);
        if (taskInfo.getPriority() == 2) {
            MDLog.i("CosmosPlayer", "onPreloadTaskComplete url:%s key:%s ", url, key);
        }
        // A null url or an absent listener makes this a silent bookkeeping update.
        if (url != null && MediaPreloader.getListener(this.manager) != null) {
            ((PreloadListener) MediaPreloader.getListener(this.manager)).onTaskComplete(key, length);
        }
    }

    @Override
    public final void onPreloadError(int type, int errorCode, int extra, String url, String key, String path, long length, ITaskInfo taskInfo) {
        MediaPreloader.getTaskIds(this.manager).remove(key);
        if (taskInfo.getPriority() == 2) {
            MDLog.i("CosmosPlayer", "onPreloadError url:%s key:%s ", url, key);
        }
        if (url != null && MediaPreloader.getListener(this.manager) != null) {
            ((PreloadListener) MediaPreloader.getListener(this.manager)).onTaskError(key, length);
        }
    }

    /**
     * Reports a fixed location of two zeros, since a new double array starts zero-filled.
     */
    @Override
    public final double[] onGetCurrentUserLocation() {
        return new double[2];
    }
}
