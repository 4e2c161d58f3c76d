package app.core.kit.config;

import base.util.ToastUtils;

import org.json.JSONObject;

/**
 * Shows the tip text that the server may send in a REST answer's "extensions".
 */
public class TipHandler {
    public static final TipHandler instance = new TipHandler();

    public void handleTip(JSONObject extensions) {
        ToastUtils.show(extensions.optString("tip"));
    }
}
