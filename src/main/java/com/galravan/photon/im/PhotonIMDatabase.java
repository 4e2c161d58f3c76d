/*
 * Connects the app's integer-coded message and session objects to a native store reached through
 * IMDatabaseCross.CppProxy, converting values both ways with static enum tables that are filled
 * when the class loads. Most public methods check the chat type and key strings, map ints to the
 * generated Cross enums, call the native proxy, and convert the returned MessageCross or
 * SessionCross rows back into PhotonIMMessage or PhotonIMSession. History paging combines a server
 * fetch with local storage. The fetch is parsed by Gson into JsonGetHistoryMessage, and the oldest
 * synced message is flagged remainHistory. loadHistoryMessage stops at that flag and reports it
 * back to its caller. Session changes raised by the native side are passed to a static observer
 * list, and a separate native table holds outgoing messages that are still pending.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.core.gen.AtTypeCross;
import com.galravan.photon.im.core.gen.ChatTypeCross;
import com.galravan.photon.im.core.gen.CoordSystemCross;
import com.galravan.photon.im.core.gen.FileHashAlgCross;
import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.core.gen.MessageCross;
import com.galravan.photon.im.core.gen.MessageStatusCross;
import com.galravan.photon.im.core.gen.MessageTypeCross;
import com.galravan.photon.im.core.gen.SendingMessageCross;
import com.galravan.photon.im.core.gen.SessionCross;
import com.galravan.photon.im.core.gen.SessionDataChangeObserverCross;
import com.galravan.photon.im.core.gen.SessionEventCross;
import com.galravan.photon.im.jsondata.JsonGetHistoryMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.scheduler.LogFiles;
import com.galravan.photon.im.scheduler.PimLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Declares no instance fields, so apart from the static tables and the observer list, every stored
 * read and write goes through IMDatabaseCross.CppProxy.GetInstance(). The only server call is the
 * one made in the six-argument syncHistoryMessagesFromServer.
 */
public final class PhotonIMDatabase {
    /**
     * getInstance checks this field twice, once without the lock and once with it. Because the
     * field is volatile, a thread that reads a non-null value also sees the fully constructed
     * object.
     */
    public static volatile PhotonIMDatabase instance;

    /**
     * Each enum gets two tables, Cross to int and int to Cross, filled with matching pairs so a
     * round trip returns the original value: TEXT goes to 2 and 2 goes back to TEXT. HashMap.get
     * returns null for any code without an entry, so callers depend on passing codes that appear
     * in the static block.
     */
    public static final HashMap<MessageTypeCross, Integer> MessageTypeCrossToPhotonMap = new HashMap<>();
    public static final HashMap<Integer, MessageTypeCross> MessageTypePhotonToCrossMap = new HashMap<>();
    public static final HashMap<MessageStatusCross, Integer> MessageStatusCrossToPhotonMap = new HashMap<>();
    public static final HashMap<Integer, MessageStatusCross> MessageStatusPhotonToCrossMap = new HashMap<>();
    /**
     * Only codes 1 (single) and 2 (group) have entries. Code 0 and code 3, which the history
     * parser gives to system messages, have none, which is why so many methods reject those values
     * before doing any lookup.
     */
    public static final HashMap<ChatTypeCross, Integer> ChatTypeCrossToPhoton = new HashMap<>();
    public static final HashMap<Integer, ChatTypeCross> ChatTypePhotonToCross = new HashMap<>();
    /**
     * Filled in one direction only, because session events only travel from the native side out to
     * the observers. The ints it yields equal the CREATE, UPDATE and DELETE constants declared
     * below.
     */
    public static final HashMap<SessionEventCross, Integer> SessionEventCrossToPhoton = new HashMap<>();
    /**
     * The Map2 pair holds the same three entries as this pair. photonIMMessageToMessageCross reads
     * the Map2 pair, while messageCrossToPhotonIMMessage, both session conversions and
     * updateSessionAtType read this pair.
     */
    public static final HashMap<AtTypeCross, Integer> AtTypeCrossToPhotonMap = new HashMap<>();
    public static final HashMap<Integer, AtTypeCross> AtTypePhotonToCrossMap = new HashMap<>();
    public static final HashMap<AtTypeCross, Integer> AtTypeCrossToPhotonMap2 = new HashMap<>();
    public static final HashMap<Integer, AtTypeCross> AtTypePhotonToCrossMap2 = new HashMap<>();
    /**
     * The hash-algorithm and coordinate-system tables are used for file and location bodies. Their
     * code 0 entries (FILEHASHALG_NONE and COORDSYSTEM_WGS84) are also the filler values passed
     * for every message type that carries no file or location.
     */
    public static final HashMap<Integer, FileHashAlgCross> FileHashAlgPhotonToCrossMap = new HashMap<>();
    public static final HashMap<FileHashAlgCross, Integer> FileHashAlgCrossToPhotonMap = new HashMap<>();
    public static final HashMap<Integer, CoordSystemCross> CoordSystemPhotonToCrossMap = new HashMap<>();
    public static final HashMap<CoordSystemCross, Integer> CoordSystemCrossToPhotonMap = new HashMap<>();

    static  {
        // Runs once at class load, before any method can reach the tables, and the methods below
        // only read them afterwards. The code order 0 to 7 matches the switch cases in
        // photonIMMessageToMessageCross and messageCrossToPhotonIMMessage.
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.RAW, 1);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.TEXT, 2);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.IMAGE, 3);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.AUDIO, 4);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.VIDEO, 5);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.FILE, 6);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.LOCATION, 7);
        // UNKNOWN is stored as 0, and checkMessage rejects messageType 0. A message of unknown
        // type can therefore be read back from the store but not saved or updated through this
        // class.
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.UNKNOWN, 0);

        MessageTypePhotonToCrossMap.put(1, MessageTypeCross.RAW);
        MessageTypePhotonToCrossMap.put(2, MessageTypeCross.TEXT);
        MessageTypePhotonToCrossMap.put(3, MessageTypeCross.IMAGE);
        MessageTypePhotonToCrossMap.put(4, MessageTypeCross.AUDIO);
        MessageTypePhotonToCrossMap.put(5, MessageTypeCross.VIDEO);
        MessageTypePhotonToCrossMap.put(6, MessageTypeCross.FILE);
        MessageTypePhotonToCrossMap.put(7, MessageTypeCross.LOCATION);
        MessageTypePhotonToCrossMap.put(0, MessageTypeCross.UNKNOWN);

        // Status 4 (SENT) is the value the history parser gives to every message that comes from
        // the server.
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.DEFAULT, 0);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.RECALL, 1);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENDING, 2);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENDFAILED, 3);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENT, 4);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENTREAD, 5);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.RECVREAD, 6);

        MessageStatusPhotonToCrossMap.put(0, MessageStatusCross.DEFAULT);
        MessageStatusPhotonToCrossMap.put(1, MessageStatusCross.RECALL);
        MessageStatusPhotonToCrossMap.put(2, MessageStatusCross.SENDING);
        MessageStatusPhotonToCrossMap.put(3, MessageStatusCross.SENDFAILED);
        MessageStatusPhotonToCrossMap.put(4, MessageStatusCross.SENT);
        MessageStatusPhotonToCrossMap.put(5, MessageStatusCross.SENTREAD);
        MessageStatusPhotonToCrossMap.put(6, MessageStatusCross.RECVREAD);

        ChatTypeCrossToPhoton.put(ChatTypeCross.SINGLE,1);
        ChatTypeCrossToPhoton.put(ChatTypeCross.GROUP, 2);

        ChatTypePhotonToCross.put(1, ChatTypeCross.SINGLE);
        ChatTypePhotonToCross.put(2, ChatTypeCross.GROUP);

        SessionEventCrossToPhoton.put(SessionEventCross.CREATE, 0);
        SessionEventCrossToPhoton.put(SessionEventCross.UPDATE, 1);
        SessionEventCrossToPhoton.put(SessionEventCross.DELETE, 2);

        AtTypeCrossToPhotonMap.put(AtTypeCross.NOAT, 0);
        AtTypeCrossToPhotonMap.put(AtTypeCross.ATME, 1);
        AtTypeCrossToPhotonMap.put(AtTypeCross.ATALL, 2);

        AtTypePhotonToCrossMap.put(0, AtTypeCross.NOAT);
        AtTypePhotonToCrossMap.put(1, AtTypeCross.ATME);
        AtTypePhotonToCrossMap.put(2, AtTypeCross.ATALL);

        AtTypeCrossToPhotonMap2.put(AtTypeCross.NOAT, 0);
        AtTypeCrossToPhotonMap2.put(AtTypeCross.ATME, 1);
        AtTypeCrossToPhotonMap2.put(AtTypeCross.ATALL, 2);

        AtTypePhotonToCrossMap2.put(0, AtTypeCross.NOAT);
        AtTypePhotonToCrossMap2.put(1, AtTypeCross.ATME);
        AtTypePhotonToCrossMap2.put(2, AtTypeCross.ATALL);

        // The codes 0 to 3 line up with the hash-name strings "NONE", "MD5", "SHA1" and "SHA256"
        // that the history parser turns into fileBody.hashAlg.
        FileHashAlgPhotonToCrossMap.put(0, FileHashAlgCross.FILEHASHALG_NONE);
        FileHashAlgPhotonToCrossMap.put(1, FileHashAlgCross.FILEHASHALG_MD5);
        FileHashAlgPhotonToCrossMap.put(2, FileHashAlgCross.FILEHASHALG_SHA1);
        FileHashAlgPhotonToCrossMap.put(3, FileHashAlgCross.FILEHASHALG_SHA256);

        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_NONE, 0);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_MD5, 1);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_SHA1, 2);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_SHA256, 3);

        // The codes 0 to 2 line up with the coordinate-system strings "WGS84", "GCJ02" and "BD09"
        // that the history parser turns into locationBody.coordinateSystem.
        CoordSystemPhotonToCrossMap.put(0, CoordSystemCross.COORDSYSTEM_WGS84);
        CoordSystemPhotonToCrossMap.put(1, CoordSystemCross.COORDSYSTEM_GCJ02);
        CoordSystemPhotonToCrossMap.put(2, CoordSystemCross.COORDSYSTEM_BD09);

        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_WGS84, 0);
        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_GCJ02, 1);
        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_BD09, 2);
    }

    /**
     * Receives event as one of the CREATE, UPDATE or DELETE values and chatType as 1 or 2, both
     * converted from the native enums inside the bridge installed by addSessionDataChangeObserver.
     */
    public interface SessionDataChangeObserver {
        void onSessionChange(int event, int chatType, String chatWith);
    }

    /**
     * Static, so every caller shares one list. CopyOnWriteArrayList allows observers to be added
     * or removed on any thread while the native callback reads the list.
     */
    public static final List<SessionDataChangeObserver> sessionDataChangeObservers = new CopyOnWriteArrayList<>();

    /**
     * These are the ints observers receive as event. They equal the values in
     * SessionEventCrossToPhoton.
     */
    public static final int CREATE = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;

    /**
     * ec 0 means success, and em carries the server's message or a local failure text. syncMsgList
     * and newAnchor are null on any failure or when nothing came back. When they are set,
     * newAnchor is the id of syncMsgList element 0.
     */
    public class SyncHistoryResult {
        public List<PhotonIMMessage> syncMsgList;
        public String newAnchor;
        public int ec;
        public String em;

        public SyncHistoryResult(List<PhotonIMMessage> syncMsgList, String newAnchor, int ec, String em) {
            this.syncMsgList = syncMsgList;
            this.newAnchor = newAnchor;
            this.ec = ec;
            this.em = em;
        }
    }
    /**
     * remainHistory is true when the page stopped at a message flagged remainHistory. In that case
     * newAnchor is that message's id; otherwise it is the id of the page's first element.
     */
    public class LoadHistoryResult {
        public List<PhotonIMMessage> loadMsgList;
        public String newAnchor;
        public boolean remainHistory;
        public LoadHistoryResult(List<PhotonIMMessage> loadMsgList, String newAnchor, boolean remainHistory) {
            this.loadMsgList = loadMsgList;
            this.newAnchor = newAnchor;
            this.remainHistory = remainHistory;
        }
    }
    public static final String URL_LOAD_GROUP_HISTORY_HW_ONLINE = "https://im-api.example/api/v1/group/getHisMsgList";
    public static final String URL_LOAD_HISTORY_HW_ONLINE = "https://im-api.example/api/v1/user/getHisMsgList";

    /**
     * The unlocked first check keeps later calls cheap. The second check, done under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static PhotonIMDatabase getInstance() {
        if (instance == null) {
            synchronized (PhotonIMDatabase.class) {
                if (instance == null) {
                    instance = new PhotonIMDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * saveMessage and saveOrUpdateMessage both delegate to the private saveMessage. The only
     * difference is the replace flag passed to the native SaveMessage: false here, true in
     * saveOrUpdateMessage.
     */
    public final void saveMessage(PhotonIMMessage msg) {
        saveMessage(msg, false);
    }

    public final void saveOrUpdateMessage(PhotonIMMessage msg) {
        saveMessage(msg, true);
    }

    /**
     * Applies no parameter checks and forwards every argument unchanged. Rows keep the native
     * order and are not reversed, unlike in findMessageListByIdRange.
     */
    public final ArrayList<PhotonIMMessage> searchAllMessages(String text, String from, int count, String orderby) {
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().SearchAllMessages(text, from, count, orderby);
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }

        return list;
    }

    /**
     * chatType goes straight to the table lookup, with no guard against 0 or 3 as the
     * single-message methods have.
     */
    public final ArrayList<PhotonIMMessage> searchPageMessages(int chatType, String chatWith, String text, String fr, int pageSize, String from, String orderby, int direction) {
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().SearchPageMessages(ChatTypePhotonToCross.get(chatType), chatWith, text, fr, pageSize, from, orderby, direction);
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }

        return list;
    }

    /**
     * Like searchPageMessages, this forwards limit and offset unchanged and converts each row in
     * the order the native side returns it.
     */
    public final ArrayList<PhotonIMMessage> searchSessionMessages(int chatType, String chatWith, String text, String orderby, int limit, String offset) {
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().SearchSessionMessages(ChatTypePhotonToCross.get(chatType), chatWith, text, orderby, limit, offset);
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }

        return list;
    }

    /**
     * This is the guard shared by most methods below. Chat type 0, or an empty chatWith or mid,
     * logs "Parameter is Illegal" and returns a neutral value (false here) without any native
     * call. TextUtils.isEmpty treats null and "" the same way.
     */
    public final boolean isMessageExist(int chatType, String chatWith, String mid) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return false;
        }
        return IMDatabaseCross.CppProxy.GetInstance().IsMessageExist(ChatTypePhotonToCross.get(chatType), chatWith, mid);
    }

    /**
     * Both batch entry points call the private saveMessageBatch, which checks each message on its
     * own. The only difference is the replace flag.
     */
    public final void saveMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> msgList) {
        saveMessageBatch(chatType, chatWith, msgList, false);
    }

    public final void saveOrUpdateMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> msgList) {
        saveMessageBatch(chatType, chatWith, msgList, true);
    }

    /**
     * The status int is converted through MessageStatusPhotonToCrossMap, so 3 queries SENDFAILED
     * rows and 2 queries SENDING rows.
     */
    public final ArrayList<PhotonIMMessage> findMessageListByStatus(int status) {
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindMessageListByStatus(MessageStatusPhotonToCrossMap.get(status));
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }

        return list;
    }

    /**
     * Uses the same guards as saveMessage, but it does not recompute chatWith. If chatWith is
     * empty, photonIMMessageToMessageCross fills it in from from and to.
     */
    public final void updateMessage(PhotonIMMessage msg) {
        if (msg.chatType == 3) {
            return;
        }
        if(!checkMessage(msg)) {
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessage(photonIMMessageToMessageCross(msg));
    }

    /**
     * The new status is mapped with MessageStatusPhotonToCrossMap, so it must be a code from 0 to
     * 6.
     */
    public final void updateMessageStatus(int chatType, String chatWith, String mid, int status) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageStatus(ChatTypePhotonToCross.get(chatType), chatWith, mid, MessageStatusPhotonToCrossMap.get(status));
    }

    /**
     * Only the key fields are checked, so content may be empty or null and is forwarded as it is.
     */
    public final void updateMessageContent(int chatType, String chatWith, String mid, String content) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageContent(ChatTypePhotonToCross.get(chatType), chatWith, mid, content);
    }

    /**
     * The extra map is turned into a string by LogFiles.mapToJson before the native call.
     * getSessionExtra and messageCrossToPhotonIMMessage read such strings back with
     * LogFiles.jsonToMap.
     */
    public final void updateMessageExtra(int chatType, String chatWith, String mid, Map<String, String> extra) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageExtra(ChatTypePhotonToCross.get(chatType), chatWith, mid, LogFiles.mapToJson(extra));
    }

    /**
     * Unlike the content update, this also rejects an empty fileUrl. updateMessageLocalFile below
     * does the same for filePath.
     */
    public final void updateMessageFileUrl(int chatType, String chatWith, String mid, String fileUrl) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) || TextUtils.isEmpty(fileUrl)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageFileUrl(ChatTypePhotonToCross.get(chatType), chatWith, mid, fileUrl);
    }
    public final void updateMessageLocalFile(int chatType, String chatWith, String mid, String filePath) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) || TextUtils.isEmpty(filePath)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageLocalFile(ChatTypePhotonToCross.get(chatType), chatWith, mid, filePath);
    }

    /**
     * Sets the localMediaPlayed value, which messageCrossToPhotonIMMessage reads back into image,
     * audio and video bodies.
     */
    public final void updateMessageLocalMediaPlayed(int chatType, String chatWith, String mid, boolean played) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageLocalMediaPlayed(ChatTypePhotonToCross.get(chatType), chatWith, mid, played);
    }

    /**
     * Writes the media-time value that is read back as audioTime for audio bodies and videoTime
     * for video bodies.
     */
    public final void updateMessageMediaTime(int chatType, String chatWith, String mid, long mediaTime) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageMediaTime(ChatTypePhotonToCross.get(chatType), chatWith, mid, mediaTime);
    }

    /**
     * Writes the width-to-height ratio that is read back into whRatio on image and video bodies.
     */
    public final void updateMessageWhRatio(int chatType, String chatWith, String mid, float whRatio) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageWhRatio(ChatTypePhotonToCross.get(chatType), chatWith, mid, whRatio);
    }

    /**
     * data and size are forwarded as two separate values, and size is not checked against
     * data.length. By contrast, photonIMMessageToMessageCross always passes data.length.
     */
    public final void updateMessageCustom(int chatType, String chatWith, String mid, int arg1, int arg2, byte[] data, int size) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateMessageCustom(ChatTypePhotonToCross.get(chatType), chatWith, mid, arg1, arg2, data, size);
    }

    /**
     * Chat type 3 is rejected in a separate check with the same log line. Once the sentinel check
     * below passes, the row is converted with messageCrossToPhotonIMMessage.
     */
    public final PhotonIMMessage findMessage(int chatType, String chatWith, String mid) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        if(chatType == 3) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        MessageCross result = IMDatabaseCross.CppProxy.GetInstance().FindMessage(ChatTypePhotonToCross.get(chatType), chatWith, mid);
        // the native layer reports a missing row with chatWith "-100"
        if(result.getChatWith().equals("-100")) {
            PimLog.info("PIM_DB", "FindMessage No Exist");
            return null;
        }
        return messageCrossToPhotonIMMessage(result);
    }
    /**
     * Returns the raw content column without building a body. photonIMMessageToMessageCross fills
     * that column only for text messages (type 2) and stores "" for every other type.
     */
    public final String findMessageContent(int chatType, String chatWith, String mid) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        if(chatType == 3) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        MessageCross result = IMDatabaseCross.CppProxy.GetInstance().FindMessage(ChatTypePhotonToCross.get(chatType), chatWith, mid);
        if(result.getChatWith().equals("-100")) {
            PimLog.info("PIM_DB", "FindMessage No Exist");
            return null;
        }
        return result.getContent();
    }
    /**
     * Returns null for invalid input but an empty list for chat type 3, so callers must handle
     * both.
     */
    public final ArrayList<PhotonIMMessage> findMessageListByIdRange(int chatType, String chatWith, String mid, boolean before, boolean equal, int count) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        if(chatType == 3) {
            return list;
        }
        // A null mid becomes "". equal is then forced to false when mid is empty and whenever
        // before is true. For example, mid "m5" with before false and equal true keeps equal true,
        // while the same call with before true sends equal false.
        mid = (mid == null) ? "" : mid;
        equal = (mid.isEmpty() && equal ? false : equal);
        equal = (before ? false : equal);
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindMessageListByIdRange(ChatTypePhotonToCross.get(chatType), chatWith, mid, before, equal, count);
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }
        // The rows are reversed from the native order. loadHistoryMessage depends on this order,
        // since it takes element 0 as its default anchor and scans from the last element back.
        Collections.reverse(list);

        return list;
    }

    /**
     * Follows the same null versus empty-list rule as findMessageListByIdRange. Invalid input
     * returns null without logging.
     */
    public final ArrayList<PhotonIMMessage> findMessageListByMsgType(int chatType, String chatWith, List<Integer> msgTypeList, long startTime, long endTime, String mid, int count) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            return null;
        }
        ArrayList<PhotonIMMessage> list = new ArrayList<>();
        if(chatType == 3) {
            return list;
        }
        mid = (mid == null) ? "" : mid;
        ArrayList<MessageTypeCross> msgTypeListPb = new ArrayList<>();
        // A null msgTypeList sends an empty type list to the native call. Each entry is mapped
        // through MessageTypePhotonToCrossMap, so 2 becomes TEXT.
        if(msgTypeList != null) {
            for (Integer msgType : msgTypeList) {
                msgTypeListPb.add(MessageTypePhotonToCrossMap.get(msgType));
            }
        }
        ArrayList<MessageCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindMessageListByMsgType(ChatTypePhotonToCross.get(chatType), chatWith, msgTypeListPb, startTime, endTime, mid, count);
        for (MessageCross msg : list_pb) {
            list.add(messageCrossToPhotonIMMessage(msg));
        }
        // Reversed for the same reason as in findMessageListByIdRange, so both queries return
        // lists in the same order.
        Collections.reverse(list);

        return list;
    }

    // session
    public final void saveSessionBatch(List<PhotonIMSession> sessionList) {
        // An empty list returns before any native call. Sessions with an empty chatWith are
        // dropped one at a time, and the rest are written in a single SaveSessionBatch call.
        // chatType is not checked here, unlike in saveSession.
        if (sessionList.isEmpty()) {
            return;
        }
        ArrayList<SessionCross> sesionPbList = new ArrayList<>();
        for(PhotonIMSession session : sessionList) {
            if(TextUtils.isEmpty(session.chatWith)) {
                PimLog.info("PIM_DB", "Parameter is Illegal");
                continue;
            }
            // photonIMSessionToSessionCross writes defaults into the caller's session object, so
            // nulls in the passed sessions become "" or empty maps.
            sesionPbList.add(photonIMSessionToSessionCross(session));
        }
        IMDatabaseCross.CppProxy.GetInstance().SaveSessionBatch(sesionPbList);
    }

    public final PhotonIMSession findSession(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        // The native side returns a SessionCross whose chatWith is "-100" when nothing matches,
        // just as FindMessage does, and this method turns that into null.
        SessionCross result = IMDatabaseCross.CppProxy.GetInstance().FindSession(ChatTypePhotonToCross.get(chatType), chatWith);
        if(result.getChatWith().equals("-100")) {
            PimLog.info("PIM_DB", "FindSession No Exist");
            return null;
        }

        return sessionCrossToPhotonIMSession(result);
    }

    /**
     * pageStart, pageSize and firstSticky go to the native side unchanged. Rows keep their native
     * order.
     */
    public final ArrayList<PhotonIMSession> findSessionList(int pageStart, int pageSize, boolean firstSticky) {
        ArrayList<SessionCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindSessionList(pageStart, pageSize, firstSticky);
        ArrayList<PhotonIMSession> list = new ArrayList<>();
        for (SessionCross session : list_pb) {
            list.add(sessionCrossToPhotonIMSession(session));
        }

        return list;
    }

    /**
     * Both custom-argument queries forward their value and firstSticky unchanged and convert every
     * row.
     */
    public final ArrayList<PhotonIMSession> findSessionListByCustomArg1(int arg1, boolean firstSticky) {
        ArrayList<SessionCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindSessionListByCustomArg1(arg1, firstSticky);
        ArrayList<PhotonIMSession> list = new ArrayList<>();
        for (SessionCross session : list_pb) {
            list.add(sessionCrossToPhotonIMSession(session));
        }

        return list;
    }

    public final ArrayList<PhotonIMSession> findSessionListByCustomArg2(int arg2, boolean firstSticky) {
        ArrayList<SessionCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindSessionListByCustomArg2(arg2, firstSticky);
        ArrayList<PhotonIMSession> list = new ArrayList<>();
        for (SessionCross session : list_pb) {
            list.add(sessionCrossToPhotonIMSession(session));
        }

        return list;
    }

    /**
     * Returns false both for invalid input and for a missing session, so false alone does not tell
     * the caller which case occurred.
     */
    public final boolean isSessionExist(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return false;
        }

        return IMDatabaseCross.CppProxy.GetInstance().IsSessionExist(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * ImSession.removeTasks is called for the same chat before the native delete runs.
     */
    public final void deleteSession(int chatType, String chatWith, boolean deleteMsgs) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        ImSession.removeTasks(chatType, chatWith);
        IMDatabaseCross.CppProxy.GetInstance().DeleteSession(ChatTypePhotonToCross.get(chatType), chatWith, deleteMsgs);
    }

    /**
     * ImSession.removeTask runs for the single mid before the row is deleted.
     */
    public final void deleteMessage(int chatType, String chatWith, String mid) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(mid) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        ImSession.removeTask(mid);
        IMDatabaseCross.CppProxy.GetInstance().DeleteMessage(ChatTypePhotonToCross.get(chatType), chatWith, mid);
    }

    /**
     * A null or empty id list is rejected. Each id is passed to ImSession.removeTask, and then all
     * of them are deleted in one native call.
     */
    public final void deleteMessages(int chatType, String chatWith, ArrayList<String> msgIDList) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || msgIDList == null || msgIDList.isEmpty()) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        for(String mid : msgIDList) {
            ImSession.removeTask(mid);
        }
        IMDatabaseCross.CppProxy.GetInstance().DeleteMessages(ChatTypePhotonToCross.get(chatType), chatWith, msgIDList);
    }

    /**
     * Follows the same order as deleteSession: removeTasks for the chat first, then the native
     * ClearMessage.
     */
    public final void clearMessage(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        ImSession.removeTasks(chatType, chatWith);
        IMDatabaseCross.CppProxy.GetInstance().ClearMessage(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * count is forwarded without a range check. setSessionRead and setSessionUnread reuse this
     * same native call, with 0 and 1.
     */
    public final void updateSessionUnreadCount(int chatType, String chatWith, int count) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType), chatWith, count);
    }

    /**
     * Returns -1 for invalid input, so a caller can tell it apart from a real count of 0.
     */
    public final int getSessionUnreadCount(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return -1;
        }

        return IMDatabaseCross.CppProxy.GetInstance().GetSessionUnreadCount(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * Returns -1L for invalid input.
     */
    public final long getSessionCreateTime(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return -1L;
        }

        return IMDatabaseCross.CppProxy.GetInstance().GetSessionCreateTime(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * ignore is written as given. The value read back by sessionCrossToPhotonIMSession is
     * ignoreAlert.
     */
    public final void updateSessionIgnoreAlert(int chatType, String chatWith, boolean ignore) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionIgnoreAlert(ChatTypePhotonToCross.get(chatType), chatWith, ignore);
    }

    public final void updateSessionSticky(int chatType, String chatWith, boolean ontop) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionSticky(ChatTypePhotonToCross.get(chatType), chatWith, ontop);
    }

    /**
     * Returns false both for invalid input and for a session that is not sticky.
     */
    public final boolean isSessionSticky(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return false;
        }

        return IMDatabaseCross.CppProxy.GetInstance().IsSessionSticky(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * Serialized with LogFiles.mapToJson, the same way message extras are.
     */
    public final void updateSessionExtra(int chatType, String chatWith, Map<String, String> extra) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionExtra(ChatTypePhotonToCross.get(chatType), chatWith, LogFiles.mapToJson(extra));
    }

    /**
     * Returns null for invalid input. Otherwise it returns whatever LogFiles.jsonToMap makes of
     * the stored string.
     */
    public final Map<String, String> getSessionExtra(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        return LogFiles.jsonToMap(IMDatabaseCross.CppProxy.GetInstance().GetSessionExtra(ChatTypePhotonToCross.get(chatType), chatWith));
    }

    /**
     * The arg1 and arg2 setters for the session and for its last message all forward the int
     * unchanged after the shared guard.
     */
    public final void updateSessionCustomArg1(int chatType, String chatWith, int arg1) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionCustomArg1(ChatTypePhotonToCross.get(chatType), chatWith, arg1);
    }

    public final void updateSessionCustomArg2(int chatType, String chatWith, int arg2) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionCustomArg2(ChatTypePhotonToCross.get(chatType), chatWith, arg2);
    }

    public final void updateSessionCustomLastMsgArg1(int chatType, String chatWith, int arg1) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionCustomLastMsgArg1(ChatTypePhotonToCross.get(chatType), chatWith, arg1);
    }

    public final void updateSessionCustomLastMsgArg2(int chatType, String chatWith, int arg2) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionCustomLastMsgArg2(ChatTypePhotonToCross.get(chatType), chatWith, arg2);
    }

    /**
     * Looks the code up in AtTypePhotonToCrossMap, where 0 is NOAT, 1 is ATME and 2 is ATALL.
     */
    public final void updateSessionAtType(int chatType, String chatWith, int atType) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionAtType(ChatTypePhotonToCross.get(chatType), chatWith, AtTypePhotonToCrossMap.get(atType));
    }

    /**
     * Has a stricter guard than the other session setters: the id, from, to and content must all
     * be non-empty. msgType and status are mapped through the message tables, so 2 and 4 become
     * TEXT and SENT.
     */
    public final void updateSessionLastMsg(int chatType, String chatWith, int msgType, String Id, String from, String to, String content, long time, int status, int arg1, int arg2) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(Id) || TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || TextUtils.isEmpty(content)) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionLastMsg(ChatTypePhotonToCross.get(chatType), chatWith, MessageTypePhotonToCrossMap.get(msgType), Id, from, to, content, time, MessageStatusPhotonToCrossMap.get(status), arg1, arg2);
    }

    public final void updateSessionLastMsgStatus(int chatType, String chatWith, int status) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionLastMsgStatus(ChatTypePhotonToCross.get(chatType), chatWith, MessageStatusPhotonToCrossMap.get(status));
    }

    public final void updateSessionDraft(int chatType, String chatWith, String draft) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // A null draft is stored as "". alterSessionDraft, below, does not make this substitution.
        draft = (draft == null) ? "" : draft;
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType), chatWith, draft);
    }

    /**
     * Returns null when the response ec is not 0. Otherwise it returns one PhotonIMMessage per
     * server entry, skipping entries with an unknown chat kind. The list stays in server order;
     * the caller reverses it.
     */
    private List<PhotonIMMessage> JsonGetHistoryMessageToPhotonIMMessage(JsonGetHistoryMessage jsonGetHistoryMessage) {
        List<PhotonIMMessage> photonIMMessageList = new ArrayList<>();
        if (jsonGetHistoryMessage.getEc() == 0) {
            List<JsonGetHistoryMessage.DataBeanX.MsgsBean> msgsBean = jsonGetHistoryMessage.getData().getMsgs();
            for (JsonGetHistoryMessage.DataBeanX.MsgsBean msg : msgsBean) {
                PhotonIMMessage photonIMMessage = new PhotonIMMessage();
                photonIMMessage.id = msg.getId();
                photonIMMessage.from = msg.getFr();
                photonIMMessage.to = msg.getTo();
                photonIMMessage.time = msg.getTime();
                // Every message from the server is stored as status 4, SENT in
                // MessageStatusPhotonToCrossMap.
                photonIMMessage.status = 4;
                photonIMMessage.extra = msg.getExtra();
                photonIMMessage.notic = "";
                if (msg.getMessageType().equals("10")) {     //	singleChat = 10;
                    photonIMMessage.chatType = 1;
                    // For a single chat, chatWith is the other party. If the current user is "u1",
                    // then from "u1" to "u2" gives "u2", and from "u2" to "u1" also gives "u2".
                    photonIMMessage.chatWith = ImSession.getUserId().equals(photonIMMessage.from) ? photonIMMessage.to : photonIMMessage.from;
                } else if (msg.getMessageType().equals("11")) {//	groupChat  = 11;
                    photonIMMessage.chatType = 2;
                    photonIMMessage.chatWith = msg.getTo();
                    photonIMMessage.atType = msg.getAtType();
                    photonIMMessage.msgAtList = msg.getAtList();
                } else if (msg.getMessageType().equals("9")) { //	systemMsg  = 9;
                    // System messages get chatType 3 and stay in the returned list.
                    // saveMessageBatch skips chatType 3, so they are returned to callers but never
                    // stored.
                    photonIMMessage.chatType = 3;
                    photonIMMessage.chatWith = msg.getTo();
                } else {
                    PimLog.error("PIM", "Chat Type  Unknow");
                    // Any other server message type is logged and left out of the list entirely.
                    continue;
                }
                JsonGetHistoryMessage.DataBeanX.MsgsBean.DataBean data = msg.getData();
                // The server's dataType string picks the local messageType code and body class.
                // The codes chosen here are the keys of MessageTypePhotonToCrossMap.
                switch (data.getDataType()) {
                    case "302"://	text = 302;
                        photonIMMessage.messageType = 2;
                        PhotonIMTextBody photonIMTextBody = new PhotonIMTextBody();
                        photonIMTextBody.content = data.getText();
                        photonIMMessage.body = photonIMTextBody;
                        break;
                    case "303"://	image = 303;
                        photonIMMessage.messageType = 3;
                        PhotonIMImageBody imageBody = new PhotonIMImageBody();
                        imageBody.url = data.getUrl();
                        imageBody.whRatio = data.getWhRatio();
                        imageBody.thumbUrl = data.getThumbUrl();
                        // The local file path starts as "" because no file has been downloaded for
                        // a server message. updateMessageLocalFile can set it later.
                        imageBody.localFile = "";
                        photonIMMessage.body = imageBody;
                        break;
                    case "304"://	audio = 304;
                        photonIMMessage.messageType = 4;
                        PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
                        audioBody.url = data.getUrl();
                        audioBody.audioTime = data.getAudioTime();
                        audioBody.localFile = "";
                        photonIMMessage.body = audioBody;
                        break;
                    case "305": //video = 305;
                        photonIMMessage.messageType = 5;
                        PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
                        videoBody.url = data.getUrl();
                        videoBody.coverUrl = data.getCoverUrl();
                        videoBody.whRatio = data.getWhRatio();
                        videoBody.videoTime = data.getVideoTime();
                        videoBody.localFile = "";
                        photonIMMessage.body = videoBody;
                        break;
                    case "310": //	file = 310;
                        photonIMMessage.messageType = 6;
                        PhotonIMFileBody fileBody = new PhotonIMFileBody();
                        fileBody.url = data.getUrl();
                        // A hash name outside the four cases leaves fileBody.hashAlg at whatever
                        // value PhotonIMFileBody starts with.
                        switch (data.getHashAlg()) {
                            case "NONE":
                                fileBody.hashAlg = 0;
                                break;
                            case "MD5":
                                fileBody.hashAlg = 1;
                                break;
                            case "SHA1":
                                fileBody.hashAlg = 2;
                                break;
                            case "SHA256":
                                fileBody.hashAlg = 3;
                                break;
                            default:
                                break;

                        }
                        fileBody.hash = data.getHash();
                        fileBody.size = data.getSize();
                        // The server's file name is stored in localFile, the same field that
                        // updateMessageLocalFile later writes a path into.
                        fileBody.localFile = data.getName();
                        photonIMMessage.body = fileBody;
                        break;
                    case "309"://	location = 309;

                        photonIMMessage.messageType = 7;
                        PhotonIMLocationBody locationBody = new PhotonIMLocationBody();
                        // As with the hash name, an unmatched coordinate-system string leaves the
                        // body's default value in place.
                        switch (data.getCoordinateSystem()) {
                            case "WGS84":
                                locationBody.coordinateSystem = 0;
                                break;
                            case "GCJ02":
                                locationBody.coordinateSystem = 1;
                                break;
                            case "BD09":
                                locationBody.coordinateSystem = 2;
                                break;
                            default:
                                break;

                        }
                        locationBody.detailedAddress = data.getDetailedAddress();
                        locationBody.address = data.getAddress();
                        locationBody.lng = data.getLng();
                        locationBody.lat = data.getLat();
                        photonIMMessage.body = locationBody;
                        break;
                    case "301"://	customMessage  = 301;
                        photonIMMessage.messageType = 1;
                        PhotonIMCustomBody customBody = new PhotonIMCustomBody();
                        customBody.arg1 = data.getArg1();
                        customBody.arg2 = data.getArg2();

                        if(data.getData() != null) {
                            try {
                                // The string is turned into bytes with the platform default
                                // charset and stored Base64-encoded. size is set from the original
                                // string's character count, not from the encoded length.
                                customBody.data = java.util.Base64.getEncoder().encode(data.getData().getBytes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            customBody.size = data.getData().length();
                        }
                        photonIMMessage.body = customBody;
                        break;
                    default:
                        // An unrecognized dataType becomes messageType 1 with no body.
                        // photonIMMessageToMessageCross stores such a message through its fallback
                        // row, which has an empty custom payload.
                        photonIMMessage.messageType = 1;
                        break;
                }
                photonIMMessageList.add(photonIMMessage);
            }
        } else {
            return null;
        }

        return photonIMMessageList;
    }

    /**
     * Loads the history that precedes the local anchor message from the server.
     */
    public final SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, int limit, long flushTime) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        SyncHistoryResult result;
        // Finds the local message to anchor on. If the native side answers with the "-100"
        // sentinel, msg stays null, and the server request is anchored at the current time
        // instead.
        MessageCross anchorMsgPb = IMDatabaseCross.CppProxy.GetInstance().FindMessageWithAnchorTimeStamp(ChatTypePhotonToCross.get(chatType), chatWith);
        PhotonIMMessage msg = anchorMsgPb.getChatWith().equals("-100") ? null : messageCrossToPhotonIMMessage(anchorMsgPb);
        // The request asks for messages strictly older than the anchor message. A stored time of
        // 5000 gives anchorTime 4999. A time of 0 or less falls back to
        // System.currentTimeMillis().
        long anchorTime = System.currentTimeMillis();
        if(msg != null && msg.time > 0) {
            anchorTime = msg.time - 1;
        }
        // The six-argument overload applies the same guards, so result cannot be null here. That
        // overload has already saved the fetched messages once.
        result = syncHistoryMessagesFromServer(chatType,chatWith, msg == null ? null : msg.id, limit, flushTime, anchorTime);
        int ec = result.ec;
        String em = result.em;

        if (ec != 0) {
            return new SyncHistoryResult(null, null, ec, em);
        }
        List<PhotonIMMessage> msgList = result.syncMsgList;
        if (msgList == null || msgList.size() == 0) {
            return new SyncHistoryResult(null, null, ec, em);
        }
        // When ImSession.getAppVersion() is non-zero, element 0 (the message newAnchor points at)
        // is flagged remainHistory and the batch is saved again, so loadHistoryMessage will stop
        // at that message.
        if(ImSession.getAppVersion() != 0) {
            msgList.get(0).remainHistory = true;
            saveMessageBatch(chatType, chatWith, msgList);
        }
        if(msg != null ) {
            // Clears the start-of-history marker on the previous anchor message by passing false.
            // After this, only the newly synced element 0 marks the boundary.
            IMDatabaseCross.CppProxy.GetInstance().UpdateMessageStartLoadHistory(ChatTypePhotonToCross.get(chatType), chatWith, msg.id, false);
        }
        if(msgList != null && !msgList.isEmpty()) {
            return new SyncHistoryResult(msgList, msgList.get(0).id, ec, em);
        } else {
            return new SyncHistoryResult(null, null, ec, em);
        }
    }

    /**
     * Pages backwards from anchor using stored data only, returning at most limit messages.
     * Nothing is fetched from the server here.
     */
    public final LoadHistoryResult loadHistoryMessage(int chatType, String chatWith, String anchor, int limit) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        // With before true, findMessageListByIdRange forces equal to false, so the anchor message
        // itself is left out. A null or empty anchor is sent to the native side as "".
        List<PhotonIMMessage> msgList = findMessageListByIdRange(chatType, chatWith, anchor, true, false,limit);
        if( msgList == null || msgList.size() == 0 ) {
            PimLog.info("PIM_DB", "FindMessageListByIdRange Result is Null");
            return new LoadHistoryResult(null, null, false);
        }
        anchor = msgList.get(0).id;
        boolean remainHistory = false;
        List<PhotonIMMessage> displayMsgList = new ArrayList<>();
        // Scans from the last element toward element 0 and stops at the first flagged message. For
        // example, with [A, B, C, D] where only C is flagged, the loop collects D and then C and
        // stops, returning [C, D] with anchor C and remainHistory true. With no flag, all four are
        // returned and the anchor stays A.
        for(int i = msgList.size() - 1; i >= 0; i--) {
            PhotonIMMessage photonIMMessage = msgList.get(i);
            displayMsgList.add(photonIMMessage);
            if (photonIMMessage.remainHistory) {
                anchor = photonIMMessage.id;
                remainHistory = true;
                break;
            }
        }
        Collections.reverse(displayMsgList);
        PimLog.info("PIM_DB", "LoadHistoryMessage RemainHistory  %s", remainHistory ? "True" : "False");
        return new LoadHistoryResult(displayMsgList, anchor, remainHistory);
    }
    public final SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, String anchor, int limit, long flushTime, long anchorTime) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        // These defaults are replaced by the parsed response. Any exception returns ec -1 with
        // the default message.
        String em = "Sync Msg Form Server Failed";
        int ec = -1;

        try {
            // PhotonIMApi returns the raw response body. An empty or null string is reported as ec
            // -1 with "Request Failed", without parsing.
            String messageListJsonStr = PhotonIMApi.syncHistoryMessagesFromServer(chatType, chatWith, limit, flushTime, anchorTime);
            if(!TextUtils.isEmpty(messageListJsonStr)) {
                PimLog.info("PIM_DB", "Sync Msg From Server Success");
                // Any exception from the request, from Gson parsing or from the conversion falls
                // through to the catch block below, which reports ec -1.
                JsonGetHistoryMessage jsonGetHistoryMessage = new Gson().fromJson(messageListJsonStr, JsonGetHistoryMessage.class);
                ec = jsonGetHistoryMessage.getEc();
                em = jsonGetHistoryMessage.getEm();
                if (ec != 0) {
                    return new SyncHistoryResult(null, null, ec, em);
                }
                List<PhotonIMMessage> photonIMMessageList = JsonGetHistoryMessageToPhotonIMMessage(jsonGetHistoryMessage);
                if (photonIMMessageList ==null || photonIMMessageList.size() == 0) {
                    return new SyncHistoryResult(null, null, ec, em);
                }

                // The parsed list is reversed before it is saved, so element 0 after the reversal
                // is the message whose id becomes newAnchor. It is then stored with replace false.
                Collections.reverse(photonIMMessageList);
                saveMessageBatch(chatType, chatWith, photonIMMessageList);
                return new SyncHistoryResult(photonIMMessageList, photonIMMessageList.get(0).id, ec, em);

            } else {
                PimLog.info("PIM_DB", "Sync Msg from server Failed");
                return new SyncHistoryResult(null, null, -1, "Request Failed");
            }

        } catch (Exception e) {
            PimLog.error("PIM_DB", "Sync Msg From Server Exception");
            return new SyncHistoryResult(null, null, -1, "Sync Msg Form Server Failed");
        }
    }

    /**
     * pageToken and limit are forwarded unchanged, with no validation.
     */
    public final ArrayList<PhotonIMSession> findSessionListPage(String pageToken, int limit) {
        ArrayList<SessionCross> list_pb = IMDatabaseCross.CppProxy.GetInstance().FindSessionListPage(pageToken, limit);
        ArrayList<PhotonIMSession> list = new ArrayList<>();
        for (SessionCross session : list_pb) {
            list.add(sessionCrossToPhotonIMSession(session));
        }

        return list;
    }

    /**
     * Returns null for invalid input. Otherwise it returns whatever string the native side holds
     * for this session.
     */
    public final String getSessionLastMsgId(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        return IMDatabaseCross.CppProxy.GetInstance().GetSessionLastMsgId(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * Returns the native total directly. No parameters are checked.
     */
    public final int getTotalUnreadCount() {
        return IMDatabaseCross.CppProxy.GetInstance().GetTotalUnreadCount();
    }

    /**
     * Adds the observer to the shared list, then installs a new native bridge on every call. That
     * bridge converts the Cross event and chat type to ints and calls each listed observer.
     */
    public final void addSessionDataChangeObserver(SessionDataChangeObserver observer) {
        sessionDataChangeObservers.add(observer);
        IMDatabaseCross.CppProxy.GetInstance().SetSessionDataChangeObserver(new SessionDataChangeObserverCross() {
            @Override
            public final void method(SessionEventCross event, ChatTypeCross chatType, String chatWith) {
                // The copy fixes the list's contents for the length of this dispatch. The loop
                // runs from the end, so the most recently added observer is notified first.
                List<SessionDataChangeObserver> snapshot = new ArrayList<>(sessionDataChangeObservers);
                for(int i = snapshot.size() - 1; i >= 0; i--) {
                    SessionDataChangeObserver observer = snapshot.get(i);

                    if(observer == null)
                        continue;
                    // CREATE, UPDATE and DELETE all go through the same conversion. Any other
                    // event value reaches no observer.
                    if(event == SessionEventCross.CREATE) {
                        observer.onSessionChange(SessionEventCrossToPhoton.get(event), ChatTypeCrossToPhoton.get(chatType), chatWith);
                    } else if(event == SessionEventCross.UPDATE) {
                        observer.onSessionChange(SessionEventCrossToPhoton.get(event), ChatTypeCrossToPhoton.get(chatType), chatWith);
                    } else if(event == SessionEventCross.DELETE) {
                        observer.onSessionChange(SessionEventCrossToPhoton.get(event), ChatTypeCrossToPhoton.get(chatType), chatWith);
                    }
                }
            }
        });
    }

    /**
     * Only removes the observer from the list. The native bridge stays installed and dispatches to
     * whichever observers remain.
     */
    public final void removeSessionDataChangeObserver(SessionDataChangeObserver observer) {
        sessionDataChangeObservers.remove(observer);
    }

    /**
     * Unlike saveSessionBatch, this rejects a null session and chat type 0, in addition to an
     * empty chatWith.
     */
    public final void saveSession(PhotonIMSession  session) {
        if(session == null) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        if( session.chatType == 0 || TextUtils.isEmpty(session.chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        SessionCross sessionPb = photonIMSessionToSessionCross(session);
        IMDatabaseCross.CppProxy.GetInstance().SaveSession(sessionPb);
    }

    /**
     * Writes the draft unchanged. Unlike updateSessionDraft, it does not turn null into "".
     */
    public final void alterSessionDraft(int chatType, String chatWith, String draft) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType), chatWith, draft);
    }

    public final String getSessionDraft(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        return IMDatabaseCross.CppProxy.GetInstance().GetSessionDraft(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * Clears the draft by writing "" through the same native call that the draft setters use.
     */
    public final void deleteSessionDraft(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType), chatWith, "");
    }

    /**
     * Marks the session read by setting its unread count to 0.
     */
    public final void setSessionRead(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.CppProxy.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType), chatWith, 0);
    }

    public final void setSessionUnread(int chatType, String chatWith) {
        if( chatType == 0 || TextUtils.isEmpty(chatWith) ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Raises the count only if it is currently 0 or less, so an existing count of 3 stays 3,
        // while 0 becomes 1.
        if(getSessionUnreadCount(chatType, chatWith)<=0) {
            IMDatabaseCross.CppProxy.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType), chatWith, 1);
        }
    }

    // sending
    public final void saveSendingMessage(PendingMessage sendingMessage) {
        // Copies the pending message's id, chatWith, mapped chat type and byte payload with its
        // length into a SendingMessageCross. No field is validated.
        SendingMessageCross sendingMessagePb = new SendingMessageCross(sendingMessage.msgId, sendingMessage.chatWith, ChatTypePhotonToCross.get(sendingMessage.chatType), sendingMessage.bytes, sendingMessage.length);
        IMDatabaseCross.CppProxy.GetInstance().SaveSendingMessage(sendingMessagePb);
    }

    /**
     * Private, and the only call that empties the whole native sending table.
     */
    private void clearSendingMessages() {
        IMDatabaseCross.CppProxy.GetInstance().ClearSendingMessages();
    }

    /**
     * Converts each stored row back into a PendingMessage through
     * sendingMessageCrossToPhotonIMSendingMessage, keeping the native order.
     */
    public final ArrayList<PendingMessage> findSendingMessages() {
        ArrayList<SendingMessageCross> sendingMessagePbList = IMDatabaseCross.CppProxy.GetInstance().FindSendingMessages();
        ArrayList<PendingMessage> sendingMessageList = new ArrayList<>();
        for (SendingMessageCross sendingMessagePb : sendingMessagePbList) {
            sendingMessageList.add(sendingMessageCrossToPhotonIMSendingMessage(sendingMessagePb));
        }

        return sendingMessageList;
    }

    /**
     * Deletes by message id alone. mid is not validated.
     */
    public final void deleteSendingMessage(String mid) {
        IMDatabaseCross.CppProxy.GetInstance().DeleteSendingMessage(mid);
    }

    /**
     * Mutates the message it is given: chatWith may be filled in, and null snippet, notice, extra
     * and body strings become "" or empty values. Each type case passes its body's fields into the
     * matching MessageCross slots and fills the unused slots with 0, "", NONE, WGS84 and an empty
     * byte array.
     */
    private MessageCross photonIMMessageToMessageCross(PhotonIMMessage message) {
        if(TextUtils.isEmpty(message.chatWith)) {
            // For an empty chatWith, the other party is used: from "u1" to "u2" gives "u2" when
            // the current user is "u1".
            message.chatWith = TextUtils.equals(ImSession.getUserId(), message.from) ? message.to : message.from;
        }
        message.snippetContent = (message.snippetContent == null)? "" : message.snippetContent;
        message.notic = (message.notic == null)? "" : message.notic;
        message.extra = (message.extra == null)? new HashMap<>() : message.extra;

        MessageCross messagePb = null;
        PhotonIMBaseBody body = message.body;
        if(body != null) {
            // The body must be the class that matches messageType (for example PhotonIMImageBody
            // for 3), or the cast throws ClassCastException.
            switch (message.messageType) {
                case 2:
                    PhotonIMTextBody textBody = (PhotonIMTextBody) body;
                    textBody.content = (textBody.content == null)? "" : textBody.content;
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            textBody.content, message.snippetContent, message.notic,
                            0, 0, "", "", "",
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            false, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 3:
                    PhotonIMImageBody imageBody = (PhotonIMImageBody) body;
                    imageBody.url = (imageBody.url == null) ? "" : imageBody.url;
                    imageBody.localFile = (imageBody.localFile == null) ? "" : imageBody.localFile;
                    imageBody.thumbUrl = (imageBody.thumbUrl == null) ? "" : imageBody.thumbUrl;
                    // The image url, thumbUrl and localFile go into the file-url, thumbnail and
                    // local-file slots that messageCrossToPhotonIMMessage reads back with
                    // getFileurl, getThumbUrl and getLocalFile.
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            0, imageBody.whRatio, imageBody.url, imageBody.thumbUrl, imageBody.localFile,
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            imageBody.localMediaPlayed, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 4:
                    PhotonIMAudioBody audioBody = (PhotonIMAudioBody) body;
                    audioBody.url = (audioBody.url == null) ? "" : audioBody.url;
                    audioBody.localFile = (audioBody.localFile == null) ? "" : audioBody.localFile;
                    // audioTime goes into the media-time slot, which is read back with
                    // getMediaTime.
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            audioBody.audioTime, 0, audioBody.url, "", audioBody.localFile,
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            audioBody.localMediaPlayed, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 5:
                    PhotonIMVideoBody videoBody = (PhotonIMVideoBody) body;
                    videoBody.url = (videoBody.url == null) ? "" : videoBody.url;
                    videoBody.localFile = (videoBody.localFile == null) ? "" : videoBody.localFile;
                    videoBody.coverUrl = (videoBody.coverUrl == null) ? "" : videoBody.coverUrl;
                    // coverUrl shares the thumbnail slot with image thumbUrl, and the reverse
                    // conversion reads it back from getThumbUrl.
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            videoBody.videoTime, videoBody.whRatio, videoBody.url, videoBody.coverUrl, videoBody.localFile,
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            videoBody.localMediaPlayed, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 6:
                    PhotonIMFileBody fileBody = (PhotonIMFileBody) body;
                    fileBody.url = (fileBody.url == null) ? "" : fileBody.url;
                    fileBody.localFile = (fileBody.localFile == null) ? "" : fileBody.localFile;
                    fileBody.hash = (fileBody.hash == null) ? "" : fileBody.hash;
                    // Only the file case passes a real size, hash algorithm and hash. hashAlg must
                    // be a code from 0 to 3.
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            0, 0, fileBody.url, "", fileBody.localFile,
                            fileBody.size, FileHashAlgPhotonToCrossMap.get(fileBody.hashAlg), fileBody.hash,
                            false, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 7:
                    PhotonIMLocationBody locationBody = (PhotonIMLocationBody) body;
                    locationBody.address = (locationBody.address == null) ? "" : locationBody.address;
                    locationBody.detailedAddress = (locationBody.detailedAddress == null) ? "" : locationBody.detailedAddress;
                    // Only the location case passes a real coordinate system, address, detailed
                    // address, lng and lat. The content slot stays "".
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            0, 0, "", "", "",
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            false, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(locationBody.coordinateSystem), locationBody.address, locationBody.detailedAddress, locationBody.lng, locationBody.lat,
                            0, 0, new byte[0], 0,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
                case 1:
                    PhotonIMCustomBody customBody = (PhotonIMCustomBody) body;
                    if (customBody.data == null) {
                        customBody.data = new byte[0];
                    }
                    // The payload length is taken from data.length, not from customBody.size. For
                    // a 3-byte array, 3 is stored even if size says otherwise.
                    messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                            MessageTypePhotonToCrossMap.get(message.messageType),
                            MessageStatusPhotonToCrossMap.get(message.status),
                            ChatTypePhotonToCross.get(message.chatType),
                            "", message.snippetContent, message.notic,
                            0, 0, "", "", "",
                            0, FileHashAlgPhotonToCrossMap.get(0), "",
                            false, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                            customBody.arg1, customBody.arg2, customBody.data, customBody.data.length,
                            AtTypePhotonToCrossMap2.get(message.atType));
                    break;
            }
        }

        if( messagePb == null ) {
            // Covers a null body and any messageType outside 1 to 7, including 0. The result is a
            // row with no body fields and an empty custom payload.
            messagePb = new MessageCross(message.id, message.chatWith, message.from, message.to, message.time,
                    MessageTypePhotonToCrossMap.get(message.messageType),
                    MessageStatusPhotonToCrossMap.get(message.status),
                    ChatTypePhotonToCross.get(message.chatType),
                    "", message.snippetContent, message.notic,
                    0, 0, "", "", "",
                    0, FileHashAlgPhotonToCrossMap.get(0), "",
                    false, LogFiles.mapToJson(message.extra), message.remainHistory, CoordSystemPhotonToCrossMap.get(0), "", "", 0, 0,
                    0, 0, new byte[0], 0,
                    AtTypePhotonToCrossMap2.get(message.atType));
        }

        return messagePb;
    }

    /**
     * Builds a body only for types 1 to 7. A message of type 0 comes back with body left unset.
     * Text content is read only for type 2.
     */
    private PhotonIMMessage messageCrossToPhotonIMMessage(MessageCross messagePb) {
        PhotonIMMessage message = new PhotonIMMessage();
        message.id = messagePb.getId();
        message.chatWith = messagePb.getChatWith();
        message.from = messagePb.getFrom();
        message.to = messagePb.getTo();
        message.time = messagePb.getTime();
        message.messageType = MessageTypeCrossToPhotonMap.get(messagePb.getMessageType());
        message.status = MessageStatusCrossToPhotonMap.get(messagePb.getStatus());
        message.chatType = ChatTypeCrossToPhoton.get(messagePb.getChatType());
        message.snippetContent = messagePb.getSnippetContent();
        message.notic = messagePb.getNotic();
        message.extra = LogFiles.jsonToMap(messagePb.getExtra());
        message.remainHistory = messagePb.getRemainHistory();
        // The at-type is read through AtTypeCrossToPhotonMap, whose entries match those of the
        // Map2 table used when writing.
        message.atType = AtTypeCrossToPhotonMap.get(messagePb.getAtInfo());
        if(message.messageType == 1) {
            PhotonIMCustomBody customBody = new PhotonIMCustomBody();
            customBody.arg1 = messagePb.getCustomArg1();
            customBody.arg2 = messagePb.getCustomArg2();
            customBody.data = messagePb.getCustomData();
            // The stored custom-data size is narrowed to int with a cast.
            customBody.size = (int) messagePb.getCustomDataSize();
            message.body = customBody;
        }
        if(message.messageType == 2) {
            PhotonIMTextBody textBody = new PhotonIMTextBody();
            textBody.content = messagePb.getContent();
            message.body = textBody;
        }
        if(message.messageType == 3) {
            PhotonIMImageBody imageBody = new PhotonIMImageBody();
            imageBody.url = messagePb.getFileurl();
            imageBody.thumbUrl = messagePb.getThumbUrl();
            imageBody.whRatio = messagePb.getWhRatio();
            imageBody.localFile = messagePb.getLocalFile();
            imageBody.localMediaPlayed = messagePb.getLocalMediaPlayed();
            message.body = imageBody;
        }
        if(message.messageType == 4) {
            PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
            audioBody.url = messagePb.getFileurl();
            audioBody.localFile = messagePb.getLocalFile();
            audioBody.localMediaPlayed = messagePb.getLocalMediaPlayed();
            audioBody.audioTime =  messagePb.getMediaTime();
            message.body = audioBody;
        }
        if(message.messageType == 5) {
            PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
            videoBody.url = messagePb.getFileurl();
            videoBody.coverUrl = messagePb.getThumbUrl();
            videoBody.videoTime = messagePb.getMediaTime();
            videoBody.whRatio = messagePb.getWhRatio();
            videoBody.localFile = messagePb.getLocalFile();
            videoBody.localMediaPlayed = messagePb.getLocalMediaPlayed();
            message.body = videoBody;
        }
        if(message.messageType == 7) {
            PhotonIMLocationBody locationBody = new PhotonIMLocationBody();
            locationBody.coordinateSystem = CoordSystemCrossToPhotonMap.get(messagePb.getCoordSystem());
            locationBody.lng = messagePb.getLng();
            locationBody.lat = messagePb.getLat();
            locationBody.address = messagePb.getAddress();
            locationBody.detailedAddress = messagePb.getDetailedAddress();
            message.body = locationBody;
        }
        if(message.messageType == 6) {
            PhotonIMFileBody fileBody = new PhotonIMFileBody();
            fileBody.localFile = messagePb.getLocalFile();
            fileBody.size =  messagePb.getFileSize();
            fileBody.hashAlg = FileHashAlgCrossToPhotonMap.get(messagePb.getFileHashAlg());
            fileBody.hash = messagePb.getFileHash();
            fileBody.url = messagePb.getFileurl();
            message.body = fileBody;
        }
        return message;
    }

    private SessionCross photonIMSessionToSessionCross(PhotonIMSession session) {
        // A last-message type of 0 is stored as 2 (TEXT). Like the message conversion, this writes
        // defaults back into the caller's session object.
        session.lastMsgType = (session.lastMsgType == 0) ? 2 :session.lastMsgType;
        session.lastMsgId = (session.lastMsgId == null) ? "" : session.lastMsgId;
        session.lastMsgFr = (session.lastMsgFr == null) ? "" : session.lastMsgFr;
        session.lastMsgTo = (session.lastMsgTo == null) ? "" : session.lastMsgTo;
        session.lastMsgContent = (session.lastMsgContent == null) ? "" : session.lastMsgContent;
        session.extra = (session.extra == null) ? new HashMap<>() : session.extra;
        session.draft = (session.draft == null) ? "" : session.draft;
        return new SessionCross(session.chatWith, ChatTypePhotonToCross.get(session.chatType),
                session.ignoreAlert, session.sticky, session.unreadCount,
                MessageTypePhotonToCrossMap.get(session.lastMsgType),
                session.lastMsgId, session.lastMsgFr, session.lastMsgTo, session.lastMsgContent, session.lastMsgTime,
                MessageStatusPhotonToCrossMap.get(session.lastMsgStatus),
                LogFiles.mapToJson(session.extra), session.orderId,
                session.draft, session.lastMsgArg1, session.lastMsgArg2, session.customArg1, session.customArg2,
                AtTypePhotonToCrossMap.get(session.atType), session.createTime);
    }

    /**
     * Reverses photonIMSessionToSessionCross field by field, mapping each enum through its
     * Cross-to-int table.
     */
    private PhotonIMSession sessionCrossToPhotonIMSession(SessionCross sessionPb) {
        PhotonIMSession session = new PhotonIMSession();
        session.chatWith = sessionPb.getChatWith();
        session.chatType = ChatTypeCrossToPhoton.get(sessionPb.getChatType());
        session.ignoreAlert = sessionPb.getIgnoreAlert();
        session.sticky = sessionPb.getSticky();
        session.unreadCount = sessionPb.getUnreadCount();
        session.lastMsgType = MessageTypeCrossToPhotonMap.get(sessionPb.getLastMsgType());
        session.lastMsgId = sessionPb.getLastMsgId();
        session.lastMsgFr = sessionPb.getLastMsgFr();
        session.lastMsgTo = sessionPb.getLastMsgTo();
        session.lastMsgContent = sessionPb.getLastMsgContent();
        session.lastMsgTime = sessionPb.getLastMsgTime();
        session.lastMsgStatus = MessageStatusCrossToPhotonMap.get(sessionPb.getLastMsgStatus());
        session.extra = LogFiles.jsonToMap(sessionPb.getExtra());
        session.orderId = sessionPb.getOrderId();
        session.lastMsgArg1 = sessionPb.getLastMsgArg1();
        session.lastMsgArg2 = sessionPb.getLastMsgArg2();
        session.customArg1 = sessionPb.getCustomArg1();
        session.customArg2 = sessionPb.getCustomArg2();
        session.atType = AtTypeCrossToPhotonMap.get(sessionPb.getAtType());
        session.createTime = sessionPb.getCreateTime();
        return session;
    }

    /**
     * Copies the id, chatWith, mapped chat type and payload bytes with their stored size.
     */
    private PendingMessage sendingMessageCrossToPhotonIMSendingMessage(SendingMessageCross sendingMessagePb) {
        PendingMessage sendingMessage = new PendingMessage();
        sendingMessage.msgId = sendingMessagePb.getId();
        sendingMessage.chatWith = sendingMessagePb.getChatWith();
        sendingMessage.chatType = ChatTypeCrossToPhoton.get(sendingMessagePb.getChatType());
        sendingMessage.bytes = sendingMessagePb.getPbData();
        sendingMessage.length = sendingMessagePb.getPbDatasize();
        return sendingMessage;
    }

    private void saveMessage(PhotonIMMessage msg, boolean replace) {
        // Chat type 3 returns silently, before checkMessage runs.
        if (msg.chatType == 3) {
            return;
        }
        if(!checkMessage(msg)) {
            return;
        }
        // chatWith is always recomputed for single and group chats, whatever the caller set. For a
        // single chat it is the party other than ImSession.getUserId(); for a group it is to.
        if(msg.chatType == 1) {
            msg.chatWith = TextUtils.equals(msg.from, ImSession.getUserId()) ? msg.to : msg.from;
        } else if(msg.chatType == 2) {
            msg.chatWith = msg.to;
        }
        MessageCross messagePb = photonIMMessageToMessageCross(msg);
        IMDatabaseCross.CppProxy.GetInstance().SaveMessage(messagePb, replace);
    }

    private void saveMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> msgList, boolean replace) {
        ArrayList<MessageCross> messageList = new ArrayList<>();
        // A null list or invalid key returns early. Individual messages that fail the per-message
        // check are logged and skipped, and the native call still runs even if none are left.
        if(chatType == 0 || TextUtils.isEmpty(chatWith) || msgList == null ) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        for (PhotonIMMessage msg : msgList) {
            // Unlike saveMessage, this neither runs checkMessage nor recomputes chatWith, so each
            // message must already carry a non-empty chatWith.
            if(msg == null || TextUtils.isEmpty(msg.from) || TextUtils.isEmpty(msg.to) || TextUtils.isEmpty(msg.chatWith) || msg.chatType == 3) {
                PimLog.info("PIM_DB", "Parameter is Illegal");
                continue;
            }
            messageList.add(photonIMMessageToMessageCross(msg));
        }
        IMDatabaseCross.CppProxy.GetInstance().SaveMessageBatch(ChatTypePhotonToCross.get(chatType), chatWith, messageList, replace);
    }

    /**
     * Requires non-empty from and to and non-zero chatType and messageType. It logs and returns
     * false on the first missing field, and it does not check chatWith.
     */
    private boolean checkMessage(PhotonIMMessage msg) {
        if(TextUtils.isEmpty(msg.from) || TextUtils.isEmpty(msg.to) ||
            msg.chatType == 0 || msg.messageType == 0) {
            PimLog.info("PIM_DB", "Parameter is Illegal");
            return false;
        }

        return true;
    }
}
