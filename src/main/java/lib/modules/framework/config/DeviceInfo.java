package lib.modules.framework.config;

import base.utils.UiUtils;

/**
 * Layout measures shared by the feed screens.
 */
public final class DeviceInfo {
    /** Horizontal padding on each side of feed content, in pixels. */
    public static int sidePadding = UiUtils.dpToPx(16.0f);

    private DeviceInfo() {
    }
}
