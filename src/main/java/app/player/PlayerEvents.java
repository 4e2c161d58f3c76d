/*
 * Groups the player's marker interfaces and the listeners through which a VodPlayer reports video
 * size and resolution changes.
 */
package app.player;

public interface PlayerEvents {

    interface Startable {
    }

    interface Marker {
    }

    /**
     * 视频尺寸变化监听器
     */
    interface OnSizeChangedListener {
        void onSizeChanged(PlayerEvents p, int width, int height, int sarNum, int sarDen);
    }

    /**
     * 分辨率变化监听器
     */
    interface OnResolutionChangedListener {
        void onResolutionChanged(PlayerEvents p, int width, int height);
    }
}
