package com.galravan.photon.push.notification;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Photon push SDK's notification (com.galravan.photon.push.notification.MoNotify):
 * what a click does (actionType 1 open toPkg, 2 open the action intent URI, 3 view the action
 * URL), its data and, for FCM pushes, the message's data map. fromJson reads the same names.
 */
public class MoNotify implements Serializable {
    public int actionType;
    public String toPkg;
    public String action;
    public boolean fromFcm;
    public Map<String, Object> data;
    public Map<String, Object> dataMap;

    public static MoNotify fromJson(String json) throws Exception {
        JSONObject o = new JSONObject(json);
        MoNotify n = new MoNotify();
        n.actionType = o.optInt("actionType");
        n.toPkg = o.optString("toPkg", null);
        n.action = o.optString("action", null);
        n.fromFcm = o.optBoolean("fromFcm");
        n.data = toMap(o.optJSONObject("data"));
        n.dataMap = toMap(o.optJSONObject("dataMap"));
        return n;
    }

    private static Map<String, Object> toMap(JSONObject o) {
        if (o == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, o.optString(key));
        }
        return map;
    }
}
