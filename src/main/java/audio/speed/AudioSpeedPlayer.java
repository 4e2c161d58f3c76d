/*
 * Wraps a speed-control player whose prepared callback starts playback automatically and whose
 * position callbacks fan out to the public listeners list. The constructor builds both callback
 * adapters before creating the player and then attaches them. A seekTarget set before preparation
 * is applied once when the player becomes prepared.
 */
package audio.speed;

import android.text.TextUtils;

import com.talvetra.moment.mediautils.AudioSpeedControlPlayer;

import java.io.File;
import java.util.List;

/**
 * 变速播放器
 */
public class AudioSpeedPlayer {
    public List<AudioSpeedControlPlayer.OnPlayPositionListener> listeners;

    public AudioSpeedControlPlayer player;
    public AudioSpeedControlPlayer.OnPreparedListener preparedListener;
    public AudioSpeedControlPlayer.OnPlayPositionListener positionListener;

    /**
     * A value of -1 means no seek is pending; any value of 0 or more is consumed and reset by the
     * prepared callback.
     */
    public int seekTarget = -1;

    public AudioSpeedPlayer(boolean useHardDecode) {
        // Must run before the setters below, or they would register null listeners.
        initListener();
        player = new AudioSpeedControlPlayer(useHardDecode);
        player.setSoftAudioDecoder(false);
        player.setOnPreparedListener(preparedListener);
        player.setOnPlayPositionListener(positionListener);
    }

    /**
     * 是否播放
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null && player.isPlaying()){
            player.pause();
        }
    }

    public void release() {
        if (player != null){
            pause();
            player.release();
        }
    }

    /**
     * Returns false and leaves the data source unchanged for a null, empty or nonexistent path.
     */
    public boolean loadPath(String path) {
        boolean isLoaded = false;
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {
                player.setDataSource(path);
                isLoaded = true;
            }
        }
        return isLoaded;
    }

    private void initListener() {
        // 准备完毕，就开始播放
        preparedListener = new AudioPreparedListener(this);
        // 播放位置回调转发给所有监听
        positionListener = new AudioPlayPositionListener(this);
    }
}
