package app.core.kit.config;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Map;

import base.util.ToastUtils;

/**
 * Shows the tip that the server sends in a response's extensions ("tip"), on REST and GraphQL
 * answers alike; a response without one shows nothing.
 */
public class TipHandler {

    public static final TipHandler instance = new TipHandler();

    public static void handleTip(JSONObject extensions) {
        show(extensions.optString("tip"));
    }

    public static void handleTip(Map<String, ?> extensions) {
        Object tip = extensions == null ? null : extensions.get("tip");
        show(tip == null ? null : tip.toString());
    }

    private static void show(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(tip);
        }
    }
}
