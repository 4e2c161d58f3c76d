/*
 * Decorates a CameraListener by passing progress and finish to the delegate first. On finish, when
 * recorder logging is enabled, it serializes the session stats, resets the manager and logs a
 * cameraKind 2 JSON line. Unlike RecorderLogger.onRecordFinished, reset runs before parsing, so
 * the stats are cleared even if the JSON is malformed.
 */
package recorder.log.impl;

import com.core.glcore.util.JsonUtil;
import com.galravan.mdlog.MDLog;

import camera.stats.CameraManager;
import camera.stats.CameraSessionStats;
import media.callback.CameraListener;

import app.video.api.MMLogger;

import recorder.log.RecorderLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相机性能监听
 */
public final class CameraPerfListener implements CameraListener {
    public final CameraListener delegate;

    public CameraPerfListener(CameraListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgress(float progress) {
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }

    @Override
    public final void onFinish() {
        if (delegate != null) {
            delegate.onFinish();
        }

        // Checked after the delegate call, so the delegate is notified even while logging is off.
        if (RecorderLogger.isDisabled()) {
            return;
        }
        CameraSessionStats cameraSessionStats = CameraManager.getInstance().getSessionStats();
        String applayLog = JsonUtil.instance.toJson(cameraSessionStats);
        CameraManager.getInstance().reset();
        try {
            JSONObject jSONObject = new JSONObject(applayLog);
            jSONObject.put("cameraLogType", "cameraPerform");
            jSONObject.put("perfStatType", 8);
            jSONObject.put("cameraKind", 2);
            String newApplayLog = jSONObject.toString();
            MDLog.i("RecorderLogger", newApplayLog, null);
            MMLogger.writeLog(newApplayLog);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
