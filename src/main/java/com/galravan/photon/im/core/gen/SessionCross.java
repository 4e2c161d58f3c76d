/*
 * Holds one session as a record of 21 public final fields, each set once by the constructor. Every
 * field has a getter that returns it unchanged, and toString covers all of them. The fields are
 * Strings, ints, longs, booleans and four *Cross-typed values, with no arrays. Nothing is
 * validated, defaulted or copied.
 */
package com.galravan.photon.im.core.gen;

/**
 * equals and hashCode keep Object's identity behaviour, so two sessions with the same field values
 * are different keys in a HashMap or HashSet.
 */
public final class SessionCross {
    /**
     * Public and final like every field here, so reading the field directly or through its getter
     * gives the same value; reference fields may be null because the constructor checks nothing.
     */
    public final String xChatWith;

    public final ChatTypeCross xChatType;

    public final boolean xIgnoreAlert;

    public final boolean xSticky;

    /**
     * A raw int with no lower bound enforced; a negative value is stored and returned as given.
     */
    public final int xUnreadCount;

    public final MessageTypeCross xLastMsgType;

    public final String xLastMsgId;

    public final String xLastMsgFr;

    public final String xLastMsgTo;

    public final String xLastMsgContent;

    public final long xLastMsgTime;

    public final MessageStatusCross xLastMsgStatus;

    public final String xExtra;

    /**
     * Kept as a raw long; nothing in this class sorts by it or compares it.
     */
    public final long xOrderId;

    public final String xDraft;

    public final int xLastMsgArg1;

    public final int xLastMsgArg2;

    public final int xCustomArg1;

    public final int xCustomArg2;

    public final AtTypeCross xAtType;

    public final long xCreateTime;

    /**
     * Takes 21 positional arguments in field order. Runs of same-typed neighbours still compile
     * when shuffled, such as xLastMsgId, xLastMsgFr, xLastMsgTo and xLastMsgContent, or the four
     * int args xLastMsgArg1 to xCustomArg2. The order therefore has to be kept by hand.
     */
    public SessionCross(String xChatWith,
                        ChatTypeCross xChatType,
                        boolean xIgnoreAlert,
                        boolean xSticky,
                        int xUnreadCount,
                        MessageTypeCross xLastMsgType,
                        String xLastMsgId,
                        String xLastMsgFr,
                        String xLastMsgTo,
                        String xLastMsgContent,
                        long xLastMsgTime,
                        MessageStatusCross xLastMsgStatus,
                        String xExtra,
                        long xOrderId,
                        String xDraft,
                        int xLastMsgArg1,
                        int xLastMsgArg2,
                        int xCustomArg1,
                        int xCustomArg2,
                        AtTypeCross xAtType,
                        long xCreateTime) {
        this.xChatWith = xChatWith;
        this.xChatType = xChatType;
        this.xIgnoreAlert = xIgnoreAlert;
        this.xSticky = xSticky;
        this.xUnreadCount = xUnreadCount;
        this.xLastMsgType = xLastMsgType;
        this.xLastMsgId = xLastMsgId;
        this.xLastMsgFr = xLastMsgFr;
        this.xLastMsgTo = xLastMsgTo;
        this.xLastMsgContent = xLastMsgContent;
        this.xLastMsgTime = xLastMsgTime;
        this.xLastMsgStatus = xLastMsgStatus;
        this.xExtra = xExtra;
        this.xOrderId = xOrderId;
        this.xDraft = xDraft;
        this.xLastMsgArg1 = xLastMsgArg1;
        this.xLastMsgArg2 = xLastMsgArg2;
        this.xCustomArg1 = xCustomArg1;
        this.xCustomArg2 = xCustomArg2;
        this.xAtType = xAtType;
        this.xCreateTime = xCreateTime;
    }

    /**
     * Getters add nothing to the public fields; each returns the stored value as is.
     */
    public String getChatWith() {
        return xChatWith;
    }

    public ChatTypeCross getChatType() {
        return xChatType;
    }

    public boolean getIgnoreAlert() {
        return xIgnoreAlert;
    }

    public boolean getSticky() {
        return xSticky;
    }

    public int getUnreadCount() {
        return xUnreadCount;
    }

    public MessageTypeCross getLastMsgType() {
        return xLastMsgType;
    }

    public String getLastMsgId() {
        return xLastMsgId;
    }

    public String getLastMsgFr() {
        return xLastMsgFr;
    }

    public String getLastMsgTo() {
        return xLastMsgTo;
    }

    public String getLastMsgContent() {
        return xLastMsgContent;
    }

    public long getLastMsgTime() {
        return xLastMsgTime;
    }

    public MessageStatusCross getLastMsgStatus() {
        return xLastMsgStatus;
    }

    public String getExtra() {
        return xExtra;
    }

    public long getOrderId() {
        return xOrderId;
    }

    public String getDraft() {
        return xDraft;
    }

    public int getLastMsgArg1() {
        return xLastMsgArg1;
    }

    public int getLastMsgArg2() {
        return xLastMsgArg2;
    }

    public int getCustomArg1() {
        return xCustomArg1;
    }

    public int getCustomArg2() {
        return xCustomArg2;
    }

    public AtTypeCross getAtType() {
        return xAtType;
    }

    public long getCreateTime() {
        return xCreateTime;
    }

    @Override
    public String toString() {
        // Prints name=value pairs in declaration order, comma-separated inside braces. Null
        // Strings print as null and *Cross values use their own toString; for example,
        // xUnreadCount 3 shows as xUnreadCount=3.
        return "SessionCross{" +
                "xChatWith=" + xChatWith +
                ",xChatType=" + xChatType +
                ",xIgnoreAlert=" + xIgnoreAlert +
                ",xSticky=" + xSticky +
                ",xUnreadCount=" + xUnreadCount +
                ",xLastMsgType=" + xLastMsgType +
                ",xLastMsgId=" + xLastMsgId +
                ",xLastMsgFr=" + xLastMsgFr +
                ",xLastMsgTo=" + xLastMsgTo +
                ",xLastMsgContent=" + xLastMsgContent +
                ",xLastMsgTime=" + xLastMsgTime +
                ",xLastMsgStatus=" + xLastMsgStatus +
                ",xExtra=" + xExtra +
                ",xOrderId=" + xOrderId +
                ",xDraft=" + xDraft +
                ",xLastMsgArg1=" + xLastMsgArg1 +
                ",xLastMsgArg2=" + xLastMsgArg2 +
                ",xCustomArg1=" + xCustomArg1 +
                ",xCustomArg2=" + xCustomArg2 +
                ",xAtType=" + xAtType +
                ",xCreateTime=" + xCreateTime +
                "}";
    }

}
