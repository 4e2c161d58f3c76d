/*
 * Holds per-playback log state for an on-demand video player: the feed ID, URI, file key, network
 * status and whether cached data existed at start. logPullStart and logPullError create inner log
 * objects. Because the error log is an inner class, it reads the outer URI, feed ID and network
 * status when toString runs, not when it was created. getPullErrorLog returns that JSON text, or
 * an empty string when no error was recorded.
 */
package tv.danmaku.ijk.media.momoplayer.log;

import android.net.Uri;

import org.json.JSONObject;

import tv.danmaku.ijk.media.momoplayer.IjkVodMediaPlayer;

public class IJKVodPlayerLog {

    public class IJKVodPlayerInitLog
    {

        @Override
        public String toString() {
            JSONObject jsonObject = new JSONObject();
            String logString = "";

            try {
                jsonObject.put("player_log_type", "vodPullInit");
                // A null feed ID is left out of the JSON, because JSONObject.put with a null value
                // removes the key.
                jsonObject.put("feed_id", getFeedID());

                if (currentUri != null) {
                    // Only the URI path is logged; the scheme, host and query are dropped.
                    jsonObject.put("url", currentUri.getPath());
                }
                else {
                    jsonObject.put("url", "");
                }

                jsonObject.put("network_type", getNetWorkStatus());
                logString = jsonObject.toString();

            } catch (Exception e) {
                // an empty log is returned when serialization fails
            }
            return logString;

        }
    }

    public class IJKVodPullStartLog
    {

    }

    public class IJKVodPullErrorLog
    {

        @Override
        public String toString() {
            JSONObject jsonObject = new JSONObject();
            String logString = "";

            try {
                jsonObject.put("player_log_type", "vodPullError");
                jsonObject.put("feed_id", getFeedID());

                if (currentUri != null) {
                    jsonObject.put("url", currentUri.getPath());
                }
                else {
                    jsonObject.put("url", "");
                }

                jsonObject.put("network_type", getNetWorkStatus());
                logString = jsonObject.toString();

            } catch (Exception e) {
                // an empty log is returned when serialization fails
            }
            return logString;

        }
    }

    public class IJKVodBufferStartLog
    {
    }

    public class IJKVodBufferStopLog
    {

    }

    public boolean isFirstVideoRendered = false;

    public boolean isCacheExist = false;

    public IjkVodMediaPlayer player = null;

    public String feedID = null;

    public Uri currentUri = null;

    public String fileKey = null;

    /**
     * Stays -1 until setNetworkStatus is called.
     */
    public int networkStatus = -1;

    public IJKVodPullStartLog vodPullStartLog = null;

    public IJKVodPullErrorLog vodPullErrorLog = null;

    public IJKVodPlayerLog(IjkVodMediaPlayer player, Uri uri, String id)
    {
        super();

        this.player = player;
        this.currentUri = uri;
        this.isFirstVideoRendered = false;
        this.feedID = id;

        if (uri != null) {
            // Defaults to the URI path; setFileKey can replace it later.
            this.fileKey = uri.getPath();
        }
    }
    public void setNetworkStatus(int status)
    {
        this.networkStatus = status;
    }

    public int getNetWorkStatus()
    {
        return this.networkStatus;
    }

    public String getFeedID()
    {
        return this.feedID;
    }

    public void logPullError()
    {
        // Each call replaces the previous error log. Since serialization happens later, the JSON
        // shows the state at the time of reading.
        this.vodPullErrorLog = new IJKVodPullErrorLog();
    }
    public void logPullStart(boolean isCacheExist)
    {
        // Starting a pull also marks the first video as rendered.
        this.isFirstVideoRendered = true;
        this.isCacheExist = isCacheExist;
        this.vodPullStartLog = new IJKVodPullStartLog();
    }

    public void logPullStop()
    {

    }

    public void setFileKey(String key)
    {

        this.fileKey = key;
    }

    /**
     * Returns JSON with player_log_type vodPullError, feed_id, url and network_type, or an empty
     * string when logPullError was never called.
     */
    public String getPullErrorLog()
    {
        if (this.vodPullErrorLog != null) {
            return this.vodPullErrorLog.toString();
        }
        else {
            return "";
        }
    }
}
