/*
 * Gson fills the private fields by reflection from matching JSON keys, and the getters only read
 * them. The nesting runs from the root to data, then msgs, then each message's own data. The
 * nested classes are static so that Gson can build them without an enclosing instance. No setters
 * exist, so an answer is read-only once parsed.
 */
package com.galravan.photon.im.jsondata;

import java.util.List;
import java.util.Map;

/**
 * The history server's answer to a message-history request, read with Gson: ec/em and the
 * messages, each with its type ("10" single, "11" group, "9" system) and its data by dataType.
 */
public class JsonGetHistoryMessage {
    /**
     * Field names are the JSON keys, and renaming one silently leaves it at its default.
     */
    private int ec;
    private String em;
    /**
     * Objects, strings, lists and maps stay null when their key is absent; ints, longs and doubles
     * stay 0.
     */
    private DataBeanX data;

    public int getEc() { return ec; }

    public String getEm() { return em; }

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        /**
         * This is null, not empty, when the answer has no msgs array, so check it before
         * iterating.
         */
        private List<MsgsBean> msgs;

        public List<MsgsBean> getMsgs() { return msgs; }

        public static class MsgsBean {
            private String id;
            private String fr;
            private String to;
            private long time;
            /**
             * Kept as a String, so compare it with "10", "11" or "9", not with numbers.
             */
            private String messageType;
            private Map<String, String> extra;
            private int atType;
            /**
             * Null when the message has no atList key, even if atType is set.
             */
            private List<String> atList;
            private DataBean data;

            public String getId() { return id; }

            public String getFr() { return fr; }

            public String getTo() { return to; }

            public long getTime() { return time; }

            public String getMessageType() { return messageType; }

            public Map<String, String> getExtra() { return extra; }

            public int getAtType() { return atType; }

            public List<String> getAtList() { return atList; }

            public DataBean getData() { return data; }

            public static class DataBean {
                private String dataType;
                private String text;
                private String url;
                private String thumbUrl;
                private String coverUrl;
                /**
                 * An absent ratio reads as 0.0, so any division by it needs a check first.
                 */
                private double whRatio;
                private long audioTime;
                private long videoTime;
                private String hashAlg;
                private String hash;
                private long size;
                private String name;
                private String coordinateSystem;
                private double lng;
                private double lat;
                private String address;
                private String detailedAddress;
                private int arg1;
                private int arg2;
                /**
                 * A string field named data inside DataBean, separate from the MsgsBean data
                 * object that holds it.
                 */
                private String data;

                public String getDataType() { return dataType; }

                public String getText() { return text; }

                public String getUrl() { return url; }

                public String getThumbUrl() { return thumbUrl; }

                public String getCoverUrl() { return coverUrl; }

                public double getWhRatio() { return whRatio; }

                public long getAudioTime() { return audioTime; }

                public long getVideoTime() { return videoTime; }

                public String getHashAlg() { return hashAlg; }

                public String getHash() { return hash; }

                public long getSize() { return size; }

                public String getName() { return name; }

                public String getCoordinateSystem() { return coordinateSystem; }

                public double getLng() { return lng; }

                public double getLat() { return lat; }

                public String getAddress() { return address; }

                public String getDetailedAddress() { return detailedAddress; }

                public int getArg1() { return arg1; }

                public int getArg2() { return arg2; }

                public String getData() { return data; }
            }
        }
    }
}
