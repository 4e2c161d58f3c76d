/*
 * Rows are immutable MessageCross and SessionCross objects, keyed by chat type, peer and message
 * id. Each update copies a row into a positional field array, overwrites the chosen indexes and
 * rebuilds the row, so the indexes passed by the Update methods must match the order used in
 * fields, message and session. Open swaps in the maps kept for that path.
 */
package com.galravan.photon.im.core.gen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native message store of photon_im_jni (absent): messages, sessions and the
 * send queue are kept in memory for the process' life, for each path that Open opens (the native store
 * keeps them in its file there); Close leaves them for the next Open of that path.
 */
public class IMDatabaseCross {
    public static final class CppProxy {
        private static final IMDatabaseCross INSTANCE = new IMDatabaseCross();

        public static IMDatabaseCross GetInstance() {
            return INSTANCE;
        }
    }

    /** The stores opened so far, by path. */
    private static final Map<String, IMDatabaseCross> OPENED = new LinkedHashMap<>();

    private Map<String, MessageCross> messages = new LinkedHashMap<>();
    private Map<String, SessionCross> sessions = new LinkedHashMap<>();
    private Map<String, SendingMessageCross> sending = new LinkedHashMap<>();
    private SessionDataChangeObserverCross observer;

    private static String key(ChatTypeCross t, String chatWith) { return t + "/" + chatWith; }

    private static String key(ChatTypeCross t, String chatWith, String mid) { return t + "/" + chatWith + "/" + mid; }

    private static Object[] fields(MessageCross m) {
        return new Object[]{m.xId, m.xChatWith, m.xFrom, m.xTo, m.xTime, m.xMessageType, m.xStatus, m.xChatType,
                m.xContent, m.xSnippetContent, m.xNotic, m.xMediaTime, m.xWhRatio, m.xFileurl, m.xThumbUrl, m.xLocalFile,
                m.xFileSize, m.xFileHashAlg, m.xFileHash, m.xLocalMediaPlayed, m.xExtra, m.xRemainHistory, m.xCoordSystem,
                m.xAddress, m.xDetailedAddress, m.xLng, m.xLat, m.xCustomArg1, m.xCustomArg2, m.xCustomData,
                m.xCustomDataSize, m.xAtInfo};
    }

    private static MessageCross message(Object[] f) {
        return new MessageCross((String) f[0], (String) f[1], (String) f[2], (String) f[3], (Long) f[4],
                (MessageTypeCross) f[5], (MessageStatusCross) f[6], (ChatTypeCross) f[7], (String) f[8], (String) f[9],
                (String) f[10], (Long) f[11], (Double) f[12], (String) f[13], (String) f[14], (String) f[15], (Long) f[16],
                (FileHashAlgCross) f[17], (String) f[18], (Boolean) f[19], (String) f[20], (Boolean) f[21],
                (CoordSystemCross) f[22], (String) f[23], (String) f[24], (Double) f[25], (Double) f[26], (Integer) f[27],
                (Integer) f[28], (byte[]) f[29], (Long) f[30], (AtTypeCross) f[31]);
    }

    private static Object[] fields(SessionCross s) {
        return new Object[]{s.xChatWith, s.xChatType, s.xIgnoreAlert, s.xSticky, s.xUnreadCount, s.xLastMsgType,
                s.xLastMsgId, s.xLastMsgFr, s.xLastMsgTo, s.xLastMsgContent, s.xLastMsgTime, s.xLastMsgStatus, s.xExtra,
                s.xOrderId, s.xDraft, s.xLastMsgArg1, s.xLastMsgArg2, s.xCustomArg1, s.xCustomArg2, s.xAtType, s.xCreateTime};
    }

    private static SessionCross session(Object[] f) {
        return new SessionCross((String) f[0], (ChatTypeCross) f[1], (Boolean) f[2], (Boolean) f[3], (Integer) f[4],
                (MessageTypeCross) f[5], (String) f[6], (String) f[7], (String) f[8], (String) f[9], (Long) f[10],
                (MessageStatusCross) f[11], (String) f[12], (Long) f[13], (String) f[14], (Integer) f[15], (Integer) f[16],
                (Integer) f[17], (Integer) f[18], (AtTypeCross) f[19], (Long) f[20]);
    }

    /** Sets fields i, v, i, v... of a stored message. */
    private synchronized void setMessage(ChatTypeCross t, String chatWith, String mid, Object... iv) {
        MessageCross m = messages.get(key(t, chatWith, mid));
        if (m == null) return;
        Object[] f = fields(m);
        for (int i = 0; i < iv.length; i += 2) f[(Integer) iv[i]] = iv[i + 1];
        messages.put(key(t, chatWith, mid), message(f));
    }

    /** Sets fields i, v, i, v... of a stored session, creating it when absent. */
    private synchronized void setSession(ChatTypeCross t, String chatWith, Object... iv) {
        SessionCross s = sessions.get(key(t, chatWith));
        boolean created = s == null;
        if (created) s = new SessionCross(chatWith, t, false, false, 0, MessageTypeCross.UNKNOWN, "", "", "", "", 0,
                MessageStatusCross.DEFAULT, "", 0, "", 0, 0, 0, 0, AtTypeCross.NOAT, System.currentTimeMillis());
        Object[] f = fields(s);
        for (int i = 0; i < iv.length; i += 2) f[(Integer) iv[i]] = iv[i + 1];
        sessions.put(key(t, chatWith), session(f));
        notify(created ? SessionEventCross.CREATE : SessionEventCross.UPDATE, t, chatWith);
    }

    private void notify(SessionEventCross e, ChatTypeCross t, String chatWith) {
        if (observer != null) observer.method(e, t, chatWith);
    }

    private synchronized ArrayList<MessageCross> chat(ChatTypeCross t, String chatWith) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : messages.values()) if (m.xChatType == t && m.xChatWith.equals(chatWith)) out.add(m);
        out.sort(Comparator.comparingLong(m -> m.xTime));
        return out;
    }

    private static boolean has(String s, String text) { return s != null && text != null && s.contains(text); }

    public synchronized void Open(String path) {
        IMDatabaseCross at = OPENED.computeIfAbsent(path, p -> new IMDatabaseCross());
        messages = at.messages;
        sessions = at.sessions;
        sending = at.sending;
    }

    public synchronized void Close() {
        messages = new LinkedHashMap<>();
        sessions = new LinkedHashMap<>();
        sending = new LinkedHashMap<>();
    }

    public void SetSessionDataChangeObserver(SessionDataChangeObserverCross o) { observer = o; }

    public synchronized void SaveMessage(MessageCross m, boolean replace) {
        String k = key(m.xChatType, m.xChatWith, m.xId);
        if (replace || !messages.containsKey(k)) messages.put(k, m);
    }

    /**
     * t and chatWith are ignored here: each message is filed under its own chat type, peer and id.
     */
    public void SaveMessageBatch(ChatTypeCross t, String chatWith, ArrayList<MessageCross> list, boolean replace) {
        for (MessageCross m : list) SaveMessage(m, replace);
    }

    public void UpdateMessage(MessageCross m) { SaveMessage(m, true); }

    public void UpdateMessageStatus(ChatTypeCross t, String c, String mid, MessageStatusCross s) { setMessage(t, c, mid, 6, s); }

    public void UpdateMessageContent(ChatTypeCross t, String c, String mid, String content) { setMessage(t, c, mid, 8, content); }

    public void UpdateMessageExtra(ChatTypeCross t, String c, String mid, String extra) { setMessage(t, c, mid, 20, extra); }

    public void UpdateMessageFileUrl(ChatTypeCross t, String c, String mid, String url) { setMessage(t, c, mid, 13, url); }

    public void UpdateMessageLocalFile(ChatTypeCross t, String c, String mid, String path) { setMessage(t, c, mid, 15, path); }

    public void UpdateMessageLocalMediaPlayed(ChatTypeCross t, String c, String mid, boolean p) { setMessage(t, c, mid, 19, p); }

    public void UpdateMessageMediaTime(ChatTypeCross t, String c, String mid, long time) { setMessage(t, c, mid, 11, time); }

    public void UpdateMessageWhRatio(ChatTypeCross t, String c, String mid, double r) { setMessage(t, c, mid, 12, r); }

    public void UpdateMessageCustom(ChatTypeCross t, String c, String mid, int a1, int a2, byte[] data, long size) {
        setMessage(t, c, mid, 27, a1, 28, a2, 29, data, 30, size);
    }

    public void UpdateMessageStartLoadHistory(ChatTypeCross t, String c, String mid, boolean remain) { setMessage(t, c, mid, 21, remain); }

    public synchronized MessageCross FindMessage(ChatTypeCross t, String c, String mid) { return messages.get(key(t, c, mid)); }

    public synchronized boolean IsMessageExist(ChatTypeCross t, String c, String mid) { return messages.containsKey(key(t, c, mid)); }

    public synchronized void DeleteMessage(ChatTypeCross t, String c, String mid) { messages.remove(key(t, c, mid)); }

    public synchronized void DeleteMessages(ChatTypeCross t, String c, ArrayList<String> ids) {
        for (String mid : ids) messages.remove(key(t, c, mid));
    }

    public synchronized void ClearMessage(ChatTypeCross t, String c) {
        for (MessageCross m : chat(t, c)) messages.remove(key(t, c, m.xId));
    }

    public synchronized ArrayList<MessageCross> FindMessageListByStatus(MessageStatusCross s) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : messages.values()) if (m.xStatus == s) out.add(m);
        return out;
    }

    public ArrayList<MessageCross> FindMessageListByIdRange(ChatTypeCross t, String c, String mid, boolean before, boolean equal, int count) {
        ArrayList<MessageCross> all = chat(t, c);
        int at = all.size();
        for (int i = 0; i < all.size(); i++) if (all.get(i).xId.equals(mid)) at = i;
        boolean found = at < all.size();
        int from, to;
        if (before) { to = found ? (equal ? at + 1 : at) : all.size(); from = Math.max(0, to - count); }
        else { from = found ? (equal ? at : at + 1) : 0; to = Math.min(all.size(), from + count); }
        return new ArrayList<>(all.subList(from, Math.max(from, to)));
    }

    /**
     * mid is ignored here. The newest count matches inside the time window are returned, and an
     * end of zero or less means no upper bound.
     */
    public ArrayList<MessageCross> FindMessageListByMsgType(ChatTypeCross t, String c, ArrayList<MessageTypeCross> types, long start, long end, String mid, int count) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : chat(t, c)) {
            if ((types.isEmpty() || types.contains(m.xMessageType)) && m.xTime >= start && (end <= 0 || m.xTime <= end)) out.add(m);
        }
        return new ArrayList<>(out.subList(Math.max(0, out.size() - count), out.size()));
    }

    public synchronized MessageCross FindMessageWithAnchorTimeStamp(ChatTypeCross t, String c) {
        for (MessageCross m : chat(t, c)) if (m.xRemainHistory) return m;
        return null;
    }

    /**
     * from and orderby are ignored here: the first count matches are returned in insertion order.
     */
    public synchronized ArrayList<MessageCross> SearchAllMessages(String text, String from, int count, String orderby) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : messages.values()) if (has(m.xContent, text) && out.size() < count) out.add(m);
        return out;
    }

    /**
     * fr, from, orderby and direction are ignored here: the first pageSize matches in time order
     * are returned.
     */
    public ArrayList<MessageCross> SearchPageMessages(ChatTypeCross t, String c, String text, String fr, int pageSize, String from, String orderby, int direction) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : chat(t, c)) if (has(m.xContent, text) && out.size() < pageSize) out.add(m);
        return out;
    }

    /**
     * orderby and offset are ignored here: the first limit matches in time order are returned.
     */
    public ArrayList<MessageCross> SearchSessionMessages(ChatTypeCross t, String c, String text, String orderby, int limit, String offset) {
        ArrayList<MessageCross> out = new ArrayList<>();
        for (MessageCross m : chat(t, c)) if (has(m.xContent, text) && out.size() < limit) out.add(m);
        return out;
    }

    /** Saving a stored session again keeps its extra when the saved one has none (the app refreshes a session from its last message). */
    public synchronized void SaveSession(SessionCross s) {
        SessionCross old = sessions.get(key(s.xChatType, s.xChatWith));
        boolean created = old == null;
        if (!created && (s.xExtra == null || s.xExtra.isEmpty() || s.xExtra.equals("{}"))) {
            Object[] f = fields(s);
            f[12] = old.xExtra;
            s = session(f);
        }
        sessions.put(key(s.xChatType, s.xChatWith), s);
        notify(created ? SessionEventCross.CREATE : SessionEventCross.UPDATE, s.xChatType, s.xChatWith);
    }

    public void SaveSessionBatch(ArrayList<SessionCross> list) { for (SessionCross s : list) SaveSession(s); }

    /** A missing session is reported as a row with chatWith "-100", as the native store does. */
    public synchronized SessionCross FindSession(ChatTypeCross t, String c) {
        SessionCross s = sessions.get(key(t, c));
        return s != null ? s : new SessionCross("-100", t, false, false, 0, MessageTypeCross.UNKNOWN, "", "", "", "", 0,
                MessageStatusCross.DEFAULT, "", 0, "", 0, 0, 0, 0, AtTypeCross.NOAT, 0);
    }

    public synchronized boolean IsSessionExist(ChatTypeCross t, String c) { return sessions.containsKey(key(t, c)); }

    private synchronized ArrayList<SessionCross> sorted(boolean firstSticky) {
        ArrayList<SessionCross> out = new ArrayList<>(sessions.values());
        out.sort((a, b) -> firstSticky && a.xSticky != b.xSticky ? (a.xSticky ? -1 : 1) : Long.compare(b.xLastMsgTime, a.xLastMsgTime));
        return out;
    }

    public ArrayList<SessionCross> FindSessionList(int pageStart, int pageSize, boolean firstSticky) {
        ArrayList<SessionCross> all = sorted(firstSticky);
        int from = Math.min(Math.max(0, pageStart), all.size());
        return new ArrayList<>(all.subList(from, pageSize <= 0 ? all.size() : Math.min(all.size(), from + pageSize)));
    }

    /**
     * The page token is read as a plain start index, so it must be empty or numeric, or parseInt
     * throws.
     */
    public ArrayList<SessionCross> FindSessionListPage(String pageToken, int limit) {
        int start = pageToken == null || pageToken.isEmpty() ? 0 : Integer.parseInt(pageToken);
        return FindSessionList(start, limit, true);
    }

    public ArrayList<SessionCross> FindSessionListByCustomArg1(int arg1, boolean firstSticky) {
        ArrayList<SessionCross> out = new ArrayList<>();
        for (SessionCross s : sorted(firstSticky)) if (s.xCustomArg1 == arg1) out.add(s);
        return out;
    }

    public ArrayList<SessionCross> FindSessionListByCustomArg2(int arg2, boolean firstSticky) {
        ArrayList<SessionCross> out = new ArrayList<>();
        for (SessionCross s : sorted(firstSticky)) if (s.xCustomArg2 == arg2) out.add(s);
        return out;
    }

    public void DeleteSession(ChatTypeCross t, String c, boolean deleteMsgs) {
        synchronized (this) {
            if (sessions.remove(key(t, c)) == null) return;
            if (deleteMsgs) ClearMessage(t, c);
        }
        notify(SessionEventCross.DELETE, t, c);
    }

    public void UpdateSessionUnreadCount(ChatTypeCross t, String c, int n) { setSession(t, c, 4, n); }

    public synchronized int GetSessionUnreadCount(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s == null ? 0 : s.xUnreadCount; }

    public synchronized int GetTotalUnreadCount() {
        int n = 0;
        for (SessionCross s : sessions.values()) if (!s.xIgnoreAlert) n += s.xUnreadCount;
        return n;
    }

    public synchronized long GetSessionCreateTime(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s == null ? 0 : s.xCreateTime; }

    public void UpdateSessionIgnoreAlert(ChatTypeCross t, String c, boolean ignore) { setSession(t, c, 2, ignore); }

    public void UpdateSessionSticky(ChatTypeCross t, String c, boolean sticky) { setSession(t, c, 3, sticky); }

    public synchronized boolean IsSessionSticky(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s != null && s.xSticky; }

    public void UpdateSessionExtra(ChatTypeCross t, String c, String extra) { setSession(t, c, 12, extra); }

    public synchronized String GetSessionExtra(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s == null ? "" : s.xExtra; }

    public void UpdateSessionCustomArg1(ChatTypeCross t, String c, int a) { setSession(t, c, 17, a); }

    public void UpdateSessionCustomArg2(ChatTypeCross t, String c, int a) { setSession(t, c, 18, a); }

    public void UpdateSessionCustomLastMsgArg1(ChatTypeCross t, String c, int a) { setSession(t, c, 15, a); }

    public void UpdateSessionCustomLastMsgArg2(ChatTypeCross t, String c, int a) { setSession(t, c, 16, a); }

    public void UpdateSessionAtType(ChatTypeCross t, String c, AtTypeCross a) { setSession(t, c, 19, a); }

    public void UpdateSessionLastMsg(ChatTypeCross t, String c, MessageTypeCross type, String id, String from, String to,
                                     String content, long time, MessageStatusCross status, int arg1, int arg2) {
        setSession(t, c, 5, type, 6, id, 7, from, 8, to, 9, content, 10, time, 11, status, 15, arg1, 16, arg2, 13, time);
    }

    public void UpdateSessionLastMsgStatus(ChatTypeCross t, String c, MessageStatusCross s) { setSession(t, c, 11, s); }

    public void UpdateSessionDraft(ChatTypeCross t, String c, String draft) { setSession(t, c, 14, draft); }

    public synchronized String GetSessionDraft(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s == null ? "" : s.xDraft; }

    public synchronized String GetSessionLastMsgId(ChatTypeCross t, String c) { SessionCross s = sessions.get(key(t, c)); return s == null ? "" : s.xLastMsgId; }

    public synchronized void SaveSendingMessage(SendingMessageCross m) { sending.put(m.id, m); }

    public synchronized void ClearSendingMessages() { sending.clear(); }

    public synchronized ArrayList<SendingMessageCross> FindSendingMessages() { return new ArrayList<>(sending.values()); }

    public synchronized void DeleteSendingMessage(String mid) { sending.remove(mid); }
}
