/*
 * Process-wide session state: credentials, app version, the environment selector and a map of
 * pending messages. Static accessors all go through getInstance, which creates the single instance
 * lazily with double-checked locking on a volatile field. The environment accessors and the map
 * operations are synchronized on the class; the session fields are volatile and are set together
 * by setSession.
 */
package com.galravan.photon.im;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImSession {

    public static volatile ImSession instance = null;


    public volatile String token = "";
    public volatile String userId = "";
    public volatile int appVersion;
    public volatile int environment = 0;

    /**
     * A LinkedHashMap behind a HashMap type, so it keeps insertion order and the clone in
     * removeTasks is still a HashMap.
     */
    public volatile HashMap<String, PendingMessage> pendingTasks = new LinkedHashMap<>();

    public static ImSession getInstance() {
        if (instance == null) {
            synchronized (ImSession.class) {
                if (instance == null) {
                    instance = new ImSession();
                }
            }
        }
        return instance;
    }

    public static synchronized int getEnvironment() {
        return getInstance().environment;
    }

    public static synchronized void setEnvironment(int env) {
        getInstance().environment = env;
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller happen outside the
     * class lock.
     */
    public static synchronized HashMap<String, PendingMessage> getTasks() {
        return getInstance().pendingTasks;
    }
    public static synchronized void clearTasks() {
        getInstance().pendingTasks.clear();
    }
    public static synchronized void removeTask(String key) {
        getInstance().pendingTasks.remove(key);
    }
    /**
     * Does the same as removeTask.
     */
    public static synchronized void removeTaskByKey(String key) {
        getInstance().pendingTasks.remove(key);
    }


    /**
     * Removes every task whose type equals msgType and whose target equals chatID. It iterates a
     * clone, so removing from the live map cannot break the loop. Removal uses config.msgId, not the
     * entry's map key. chatID must not be null.
     */
    public static synchronized void removeTasks(int msgType, String chatID) {
        HashMap<String, PendingMessage> copy = (HashMap<String, PendingMessage>) getInstance().pendingTasks.clone();
        for (Map.Entry<String, PendingMessage> entry : copy.entrySet()) {
            PendingMessage config = entry.getValue();
            if (config.chatType == msgType && chatID.equals(config.chatWith)) {
                getInstance().pendingTasks.remove(config.msgId);
            }
        }
    }

    /**
     * Not synchronized; the three fields are written one after another.
     */
    public static void setSession(String uid, String session, int appVersion) {
        getInstance().userId = uid;
        getInstance().token = session;
        getInstance().appVersion = appVersion;
    }

    public static String getToken() {
        return getInstance().token;
    }

    public static String getUserId() {
        return getInstance().userId;
    }

    public static int getAppVersion() {
        return getInstance().appVersion;
    }
}
