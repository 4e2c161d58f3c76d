/*
 * Holds one message as a record of 32 public final fields, each set once by the constructor. Every
 * field has a getter that returns it unchanged, and toString prints all of them in declaration
 * order. The fields are Strings, longs, ints, doubles, booleans, six *Cross-typed values and one
 * byte array. Nothing is validated or copied, so an instance holds exactly what the caller passed
 * in.
 */
package com.galravan.photon.im.core.gen;

/**
 * equals and hashCode aren't overridden, so two records with identical fields compare unequal and
 * hash as different keys.
 */
public final class MessageCross {
    /**
     * Every field here is public, so readers can use it or its getter and get the same value;
     * final only stops reassignment, and no field is checked for null.
     */
    public final String xId;

    public final String xChatWith;

    public final String xFrom;

    public final String xTo;

    /**
     * Kept as a raw long; neither the constructor nor getTime converts or checks it.
     */
    public final long xTime;

    public final MessageTypeCross xMessageType;

    public final MessageStatusCross xStatus;

    public final ChatTypeCross xChatType;

    public final String xContent;

    public final String xSnippetContent;

    public final String xNotic;

    public final long xMediaTime;

    /**
     * A plain double; toString prints it with Java's double formatting, so 0.75 shows as 0.75 and
     * 1 shows as 1.0.
     */
    public final double xWhRatio;

    public final String xFileurl;

    public final String xThumbUrl;

    public final String xLocalFile;

    public final long xFileSize;

    public final FileHashAlgCross xFileHashAlg;

    public final String xFileHash;

    public final boolean xLocalMediaPlayed;

    public final String xExtra;

    public final boolean xRemainHistory;

    public final CoordSystemCross xCoordSystem;

    public final String xAddress;

    public final String xDetailedAddress;

    public final double xLng;

    public final double xLat;

    public final int xCustomArg1;

    public final int xCustomArg2;

    /**
     * The constructor stores the caller's array reference and getCustomData returns that same
     * reference, so writes to the array through either one change what this record holds even
     * though the field is final.
     */
    public final byte[] xCustomData;

    /**
     * A separate count that is never compared with xCustomData.length; a 16-byte array can sit
     * beside any size value, and this class keeps both as given.
     */
    public final long xCustomDataSize;

    public final AtTypeCross xAtInfo;

    /**
     * Arguments are positional and follow the field order exactly. Same-typed neighbours, such as
     * xFrom and xTo, xLng and xLat, or xCustomArg1 and xCustomArg2, still compile when swapped, so
     * the argument order has to be kept by hand.
     */
    public MessageCross(String xId,
                        String xChatWith,
                        String xFrom,
                        String xTo,
                        long xTime,
                        MessageTypeCross xMessageType,
                        MessageStatusCross xStatus,
                        ChatTypeCross xChatType,
                        String xContent,
                        String xSnippetContent,
                        String xNotic,
                        long xMediaTime,
                        double xWhRatio,
                        String xFileurl,
                        String xThumbUrl,
                        String xLocalFile,
                        long xFileSize,
                        FileHashAlgCross xFileHashAlg,
                        String xFileHash,
                        boolean xLocalMediaPlayed,
                        String xExtra,
                        boolean xRemainHistory,
                        CoordSystemCross xCoordSystem,
                        String xAddress,
                        String xDetailedAddress,
                        double xLng,
                        double xLat,
                        int xCustomArg1,
                        int xCustomArg2,
                        byte[] xCustomData,
                        long xCustomDataSize,
                        AtTypeCross xAtInfo) {
        this.xId = xId;
        this.xChatWith = xChatWith;
        this.xFrom = xFrom;
        this.xTo = xTo;
        this.xTime = xTime;
        this.xMessageType = xMessageType;
        this.xStatus = xStatus;
        this.xChatType = xChatType;
        this.xContent = xContent;
        this.xSnippetContent = xSnippetContent;
        this.xNotic = xNotic;
        this.xMediaTime = xMediaTime;
        this.xWhRatio = xWhRatio;
        this.xFileurl = xFileurl;
        this.xThumbUrl = xThumbUrl;
        this.xLocalFile = xLocalFile;
        this.xFileSize = xFileSize;
        this.xFileHashAlg = xFileHashAlg;
        this.xFileHash = xFileHash;
        this.xLocalMediaPlayed = xLocalMediaPlayed;
        this.xExtra = xExtra;
        this.xRemainHistory = xRemainHistory;
        this.xCoordSystem = xCoordSystem;
        this.xAddress = xAddress;
        this.xDetailedAddress = xDetailedAddress;
        this.xLng = xLng;
        this.xLat = xLat;
        this.xCustomArg1 = xCustomArg1;
        this.xCustomArg2 = xCustomArg2;
        this.xCustomData = xCustomData;
        this.xCustomDataSize = xCustomDataSize;
        this.xAtInfo = xAtInfo;
    }

    /**
     * Like every getter below, this returns the stored field with no copying or defaulting.
     */
    public String getId() {
        return xId;
    }

    public String getChatWith() {
        return xChatWith;
    }

    public String getFrom() {
        return xFrom;
    }

    public String getTo() {
        return xTo;
    }

    public long getTime() {
        return xTime;
    }

    public MessageTypeCross getMessageType() {
        return xMessageType;
    }

    public MessageStatusCross getStatus() {
        return xStatus;
    }

    public ChatTypeCross getChatType() {
        return xChatType;
    }

    public String getContent() {
        return xContent;
    }

    public String getSnippetContent() {
        return xSnippetContent;
    }

    public String getNotic() {
        return xNotic;
    }

    public long getMediaTime() {
        return xMediaTime;
    }

    public double getWhRatio() {
        return xWhRatio;
    }

    public String getFileurl() {
        return xFileurl;
    }

    public String getThumbUrl() {
        return xThumbUrl;
    }

    public String getLocalFile() {
        return xLocalFile;
    }

    public long getFileSize() {
        return xFileSize;
    }

    public FileHashAlgCross getFileHashAlg() {
        return xFileHashAlg;
    }

    public String getFileHash() {
        return xFileHash;
    }

    public boolean getLocalMediaPlayed() {
        return xLocalMediaPlayed;
    }

    public String getExtra() {
        return xExtra;
    }

    public boolean getRemainHistory() {
        return xRemainHistory;
    }

    public CoordSystemCross getCoordSystem() {
        return xCoordSystem;
    }

    public String getAddress() {
        return xAddress;
    }

    public String getDetailedAddress() {
        return xDetailedAddress;
    }

    public double getLng() {
        return xLng;
    }

    public double getLat() {
        return xLat;
    }

    public int getCustomArg1() {
        return xCustomArg1;
    }

    public int getCustomArg2() {
        return xCustomArg2;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getCustomData() {
        return xCustomData;
    }

    public long getCustomDataSize() {
        return xCustomDataSize;
    }

    public AtTypeCross getAtInfo() {
        return xAtInfo;
    }

    /**
     * Builds name=value pairs joined by commas inside braces. A null field prints as null, and
     * *Cross values use their own toString. xCustomData prints as the array's type and identity
     * hash rather than its bytes, so equal payloads print differently.
     */
    @Override
    public String toString() {
        return "MessageCross{" +
                "xId=" + xId +
                ",xChatWith=" + xChatWith +
                ",xFrom=" + xFrom +
                ",xTo=" + xTo +
                ",xTime=" + xTime +
                ",xMessageType=" + xMessageType +
                ",xStatus=" + xStatus +
                ",xChatType=" + xChatType +
                ",xContent=" + xContent +
                ",xSnippetContent=" + xSnippetContent +
                ",xNotic=" + xNotic +
                ",xMediaTime=" + xMediaTime +
                ",xWhRatio=" + xWhRatio +
                ",xFileurl=" + xFileurl +
                ",xThumbUrl=" + xThumbUrl +
                ",xLocalFile=" + xLocalFile +
                ",xFileSize=" + xFileSize +
                ",xFileHashAlg=" + xFileHashAlg +
                ",xFileHash=" + xFileHash +
                ",xLocalMediaPlayed=" + xLocalMediaPlayed +
                ",xExtra=" + xExtra +
                ",xRemainHistory=" + xRemainHistory +
                ",xCoordSystem=" + xCoordSystem +
                ",xAddress=" + xAddress +
                ",xDetailedAddress=" + xDetailedAddress +
                ",xLng=" + xLng +
                ",xLat=" + xLat +
                ",xCustomArg1=" + xCustomArg1 +
                ",xCustomArg2=" + xCustomArg2 +
                ",xCustomData=" + xCustomData +
                ",xCustomDataSize=" + xCustomDataSize +
                ",xAtInfo=" + xAtInfo +
                "}";
    }

}
