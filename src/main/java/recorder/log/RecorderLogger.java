/*
 * Turns camera statistics into tagged JSON log lines while the static enabled flag is on. Each
 * report serializes a stats object, parses it back into a JSONObject, and adds cameraLogType,
 * perfStatType 8 and cameraKind: 1 for performance and 2 for the session. The resulting string is
 * then sent to both MDLog and MMLogger. On a JSONException the stack trace is printed and nothing
 * is logged.
 */
package recorder.log;

import com.core.glcore.util.JsonUtil;
import com.galravan.mdlog.MDLog;

import camera.stats.CameraManager;
import camera.stats.CameraPerfStats;

import app.video.api.MMLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制日志
 */
public final class RecorderLogger {
    public static boolean enabled;  // 是否启用录制日志

    /**
     * 报告相机性能
     */
    public static void logCameraPerformance() {
        if (isDisabled()) {
            return;
        }
        CameraPerfStats cameraPerfStats = CameraManager.getInstance().getPerfStats();
        String applayLog = JsonUtil.instance.toJson(cameraPerfStats);
        try {
            JSONObject jSONObject = new JSONObject(applayLog);
            CameraManager cameraManager = CameraManager.getInstance();
            // The manager's perfStats is cleared only after serialization and a successful parse.
            if (cameraManager.perfStats != null) {
                cameraManager.perfStats = null;
            }
            jSONObject.put("cameraLogType", "cameraPerform");
            jSONObject.put("perfStatType", 8);
            jSONObject.put("cameraKind", 1);
            String newApplayLog = jSONObject.toString();
            MDLog.i("RecorderLogger", newApplayLog, null);
            MMLogger.writeLog(newApplayLog);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports the finished recording's session record (cameraKind 2), then clears it.
     */
    public static void onRecordFinished() {
        if (isDisabled()) {
            return;
        }
        CameraManager cameraManager = CameraManager.getInstance();
        String sessionLog = JsonUtil.instance.toJson(cameraManager.getSessionStats());
        try {
            JSONObject jSONObject = new JSONObject(sessionLog);
            // Runs only after the parse succeeds, so malformed JSON leaves the session stats in
            // place.
            cameraManager.reset();
            jSONObject.put("cameraLogType", "cameraPerform");
            jSONObject.put("perfStatType", 8);
            jSONObject.put("cameraKind", 2);
            String newSessionLog = jSONObject.toString();
            MDLog.i("RecorderLogger", newSessionLog, null);
            MMLogger.writeLog(newSessionLog);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 是否禁用录制日志
     */
    public static boolean isDisabled() {
        // Both report methods return immediately while this is true.
        return !enabled;
    }
}
