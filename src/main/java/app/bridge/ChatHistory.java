/*
 * Holds a chat history made of records, each with an optional payload, and rebuilds it from a
 * reader through nested mappers. ChatHistoryMapper fills the top object, RecordMapper fills each
 * record, DataMapper fills a record's payload, and MessageInfoMapper turns the payload's reference
 * into one of three MessageInfo classes. Every class pairs a static fields array with a mapper
 * that reads those entries by index in constructor-parameter order, so the array, the mapper and
 * the constructor must change together. The value classes cache their hash and string form in
 * transient volatile fields, which relies on every other field being final.
 */
package app.bridge;

import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import e.b.a.e.f.a_2;
import e.b.a.a.e_2;
import app.data.model.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Top-level value. typename and userId go through checkNotNull on construction while records does
 * not, and equals, hashCode and toString all treat records as the one field that may be null.
 */
public class ChatHistory implements e_2 {
    public final String typename;

    /**
     * Stored as the reference the constructor receives, not a copy, so the cached hash and string
     * assume the list's contents are not changed after construction.
     */
    public final List<Record> records;

    public final String userId;

    // The list is built and its result is unused.
    static {
        Collections.unmodifiableList(Arrays.asList("ChatHistoryWrapper"));
    }

    /**
     * Checks and assigns in declaration order; records skips checkNotNull, matching the true flag
     * its entry carries in fields.
     */
    public ChatHistory(String typename, List<Record> records, String userId) {
        AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        this.records = records;
        AppContext.DisplayUtils.checkNotNull(userId, "userId == null");
        this.userId = userId;
    }

    /**
     * ChatHistoryMapper reads these by index: 0 for typename, 1 for records, 2 for userId. The
     * fourth argument is true only on records, the one field the constructor leaves unchecked, and
     * the same pairing holds in every fields array in this file.
     */
    public static final p[] fields = {
            p.f("__typename", "__typename", null, false, Collections.emptyList()),
            p.d("records", "records", null, true, Collections.emptyList()),
            p.f("userId", "userId", null, false, Collections.emptyList())
    };

    /**
     * Builds a ChatHistory from a reader. recordMapper is created once with the mapper, and the
     * mapper itself is handed to PhotoListReader when the records list is read.
     */
    public static final class ChatHistoryMapper implements q<ChatHistory> {
        public final Record.RecordMapper recordMapper = new Record.RecordMapper();

        @Override
        public ChatHistory a(s reader) {
            p field = fields[0];
            // This cast throws ClassCastException for any s that is not a
            // a_2. Every mapper in this file has the same precondition.
            a_2 realReader = (a_2) reader;
            // Java evaluates arguments left to right, so typename, records and userId are read in
            // that order, which is also the order of fields.
            return new ChatHistory(realReader.d(field),
                    realReader.a(ChatHistory.fields[1], new PhotoListReader(this)),
                    realReader.d(fields[2]));
        }
    }

    /**
     * Compares all three fields. records is compared null-aware because only it may be null, and
     * List.equals compares the lists element by element through Record.equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatHistory)) {
            return false;
        }
        ChatHistory that = (ChatHistory) obj;
        return this.typename.equals(that.typename)
                && (this.records == null ? that.records == null : this.records.equals(that.records))
                && this.userId.equals(that.userId);
    }
    /**
     * Holds the cached hash; it is meaningful only once $hashCodeMemoized is true.
     */
    public transient volatile int $hashCode;

    public transient volatile String $toString;

    public transient volatile boolean $hashCodeMemoized;
    /**
     * Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
     * using 0 for a null records; int overflow wraps. $hashCode is written before the volatile
     * flag is set, so a thread that sees the flag as true also sees the stored hash. Two threads
     * may both compute it, and they get the same value from the same final fields.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= (records == null) ? 0 : records.hashCode();
            h *= 1000003;
            h ^= userId.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }
    /**
     * Built on first call and then cached. A race can build it twice with equal contents, and the
     * last write wins.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "ChatHistory{"
                    + "__typename=" + typename + ", "
                    + "records=" + records + ", "
                    + "userId=" + userId
                    + "}";
        }
        return $toString;
    }

    /**
     * One history entry. The six String fields are checked in the constructor, and data is the
     * only field that may be null.
     */
    public static class Record {
        public final String typename;

        public final String id;

        public final String fr;

        public final String to;

        public final String messageType;

        public final String time;

        public final Data data;

        /**
         * Each String parameter goes through checkNotNull with its own message before it is
         * assigned; data is assigned without a check.
         */
        public Record(String typename, String id, String fr, String to, String messageType, String time,
               Data data) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            AppContext.DisplayUtils.checkNotNull(fr, "fr == null");
            this.fr = fr;
            AppContext.DisplayUtils.checkNotNull(to, "to == null");
            this.to = to;
            AppContext.DisplayUtils.checkNotNull(messageType, "messageType == null");
            this.messageType = messageType;
            AppContext.DisplayUtils.checkNotNull(time, "time == null");
            this.time = time;
            this.data = data;
        }

        /**
         * Index order here is both the order RecordMapper reads the entries and the Record
         * constructor's parameter order. The last entry, data, uses p.e, and the six strings use
         * p.f.
         */
        public static final p[] fields = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("id", "id", null, false, Collections.emptyList()),
                p.f("fr", "fr", null, false, Collections.emptyList()),
                p.f("to", "to", null, false, Collections.emptyList()),
                p.f("messageType", "messageType", null, false, Collections.emptyList()),
                p.f("time", "time", null, false, Collections.emptyList()),
                p.e("data", "data", null, true, Collections.emptyList())
        };

        /**
         * dataMapper is created once with the mapper, and the mapper itself is passed to
         * AlbumFieldReader2 when data is read.
         */
        public static final class RecordMapper implements q<Record> {
            public final Data.DataMapper dataMapper = new Data.DataMapper();

            @Override
            public Record a(s reader) {
                p field = fields[0];
                a_2 realReader = (a_2) reader;
                // The object returned for fields[6] is cast to Data, so any other type throws
                // ClassCastException. A null passes the cast and becomes a null data.
                return new Record(realReader.d(field),
                        realReader.d(fields[1]),
                        realReader.d(fields[2]),
                        realReader.d(fields[3]),
                        realReader.d(fields[4]),
                        realReader.d(fields[5]),
                        (Data) realReader.a(fields[6], new AlbumFieldReader2(this)));
            }
        }
        /**
         * Wraps this record in a new UserFragmentMarshaller on every call; nothing is cached.
         */
        public r marshaller() {
            return new UserFragmentMarshaller(this);
        }
        /**
         * The six strings checked in the constructor are dereferenced directly. data is compared
         * null-aware and delegates to Data.equals, which compares all fifteen payload fields.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Record)) {
                return false;
            }
            Record that = (Record) obj;
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && this.fr.equals(that.fr)
                    && this.to.equals(that.to)
                    && this.messageType.equals(that.messageType)
                    && this.time.equals(that.time)
                    && (this.data == null ? that.data == null : this.data.equals(that.data));
        }
        public transient volatile int $hashCode;

        public transient volatile String $toString;

        public transient volatile boolean $hashCodeMemoized;
        /**
         * Uses the same multiply-then-XOR chain as ChatHistory.hashCode, over seven fields in
         * declaration order. Reordering the steps changes every hash, and any field added to
         * equals must be added here too so that equal records keep equal hashes.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= fr.hashCode();
                h *= 1000003;
                h ^= to.hashCode();
                h *= 1000003;
                h ^= messageType.hashCode();
                h *= 1000003;
                h ^= time.hashCode();
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Cached like ChatHistory.toString. data prints through Data.toString, or as "null".
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Record{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "fr=" + fr + ", "
                        + "to=" + to + ", "
                        + "messageType=" + messageType + ", "
                        + "time=" + time + ", "
                        + "data=" + data
                        + "}";
            }
            return $toString;
        }
    }

    /**
     * Payload of a record. Only typename and dataType are checked; the other thirteen fields may
     * be null. The numbers and the flag are boxed types, so they can also hold null.
     */
    public static class Data {

        public final String typename;

        public final Integer audioTime;

        public final String coverUrl;

        public final String dataType;

        public final String text;

        public final String thumbUrl;

        public final String url;

        public final Integer videoTime;

        public final Double whRatio;

        public final Boolean isPrivileged;

        public final String arg1;

        public final String arg2;

        /**
         * A String field of the payload. It is separate from Record.data, which holds the whole
         * Data object.
         */
        public final String data;

        public final String greetingType;

        /**
         * Set from MessageInfoMapper's result, so it holds one of the three MessageInfo classes,
         * or null.
         */
        public final MessageInfo reference;

        /**
         * The parameter order must match the index order of fields and the argument order in
         * DataMapper; a swap between two parameters of the same type would still compile but would
         * put values in the wrong fields.
         */
        public Data(String typename, Integer audioTime, String coverUrl, String dataType,
             String text, String thumbUrl, String url, Integer videoTime,
             Double whRatio, Boolean isPrivileged, String arg1, String arg2,
             String data, String greetingType, MessageInfo reference) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.audioTime = audioTime;
            this.coverUrl = coverUrl;
            AppContext.DisplayUtils.checkNotNull(dataType, "dataType == null");
            this.dataType = dataType;
            this.text = text;
            this.thumbUrl = thumbUrl;
            this.url = url;
            this.videoTime = videoTime;
            this.whRatio = whRatio;
            this.isPrivileged = isPrivileged;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.data = data;
            this.greetingType = greetingType;
            this.reference = reference;
        }

        /**
         * Fifteen entries, one per constructor parameter, and DataMapper reads each at the same
         * index. The factory for each entry follows the Java type: p.c for the two Integer fields,
         * p.b for whRatio, p.a for isPrivileged, p.e for reference and p.f for the strings.
         */
        public static final p[] fields = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.c("audioTime", "audioTime", null, true, Collections.emptyList()),
                p.f("coverUrl", "coverUrl", null, true, Collections.emptyList()),
                p.f("dataType", "dataType", null, false, Collections.emptyList()),
                p.f("text", "text", null, true, Collections.emptyList()),
                p.f("thumbUrl", "thumbUrl", null, true, Collections.emptyList()),
                p.f("url", "url", null, true, Collections.emptyList()),
                p.c("videoTime", "videoTime", null, true, Collections.emptyList()),
                p.b("whRatio", "whRatio", null, true, Collections.emptyList()),
                p.a("isPrivileged", "isPrivileged", null, true, Collections.emptyList()),
                p.f("arg1", "arg1", null, true, Collections.emptyList()),
                p.f("arg2", "arg2", null, true, Collections.emptyList()),
                p.f("data", "data", null, true, Collections.emptyList()),
                p.f("greetingType", "greetingType", null, true, Collections.emptyList()),
                p.e("reference", "reference", null, true, Collections.emptyList())
        };

        /**
         * Wraps this payload in a new DetailMarshaller on every call.
         */
        public r marshaller() {
            return new DetailMarshaller(this);
        }

        /**
         * messageInfoMapper is created once with the mapper, and the mapper itself is passed to
         * SettingsReader when reference is read.
         */
        public static final class DataMapper implements q<Data> {
            public final MessageInfo.MessageInfoMapper messageInfoMapper = new MessageInfo.MessageInfoMapper();

            @Override
            public Data a(s reader) {
                p field = fields[0];
                a_2 realReader = (a_2) reader;
                // The reader calls mirror the factories in fields: c for the Integer entries 1 and
                // 7, b for the Double at 8, a for the Boolean at 9, and d for the strings.
                // Inserting a field means shifting every later index here and in the constructor.
                return new Data(realReader.d(field),
                        realReader.c(fields[1]),
                        realReader.d(fields[2]),
                        realReader.d(fields[3]),
                        realReader.d(fields[4]),
                        realReader.d(fields[5]),
                        realReader.d(fields[6]),
                        realReader.c(fields[7]),
                        realReader.b(fields[8]),
                        realReader.a(fields[9]),
                        realReader.d(fields[10]),
                        realReader.d(fields[11]),
                        realReader.d(fields[12]),
                        realReader.d(fields[13]),
                        (MessageInfo) realReader.a(fields[14], new SettingsReader(this)));
            }
        }

        /**
         * typename and dataType are dereferenced directly, and the thirteen fields left unchecked
         * are compared null-aware. whRatio uses Double.equals, so two NaN values compare equal and
         * 0.0 and -0.0 do not.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data that = (Data) obj;
            return this.typename.equals(that.typename)
                    && (this.audioTime == null ? that.audioTime == null : this.audioTime.equals(that.audioTime))
                    && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
                    && this.dataType.equals(that.dataType)
                    && (this.text == null ? that.text == null : this.text.equals(that.text))
                    && (this.thumbUrl == null ? that.thumbUrl == null : this.thumbUrl.equals(that.thumbUrl))
                    && (this.url == null ? that.url == null : this.url.equals(that.url))
                    && (this.videoTime == null ? that.videoTime == null : this.videoTime.equals(that.videoTime))
                    && (this.whRatio == null ? that.whRatio == null : this.whRatio.equals(that.whRatio))
                    && (this.isPrivileged == null ? that.isPrivileged == null : this.isPrivileged.equals(that.isPrivileged))
                    && (this.arg1 == null ? that.arg1 == null : this.arg1.equals(that.arg1))
                    && (this.arg2 == null ? that.arg2 == null : this.arg2.equals(that.arg2))
                    && (this.data == null ? that.data == null : this.data.equals(that.data))
                    && (this.greetingType == null ? that.greetingType == null : this.greetingType.equals(that.greetingType))
                    && (this.reference == null ? that.reference == null : this.reference.equals(that.reference));
        }
        public transient volatile int $hashCode;

        public transient volatile String $toString;

        public transient volatile boolean $hashCodeMemoized;
        /**
         * A null field still takes its multiply step and then XORs in 0. For example, a payload
         * with only typename and dataType set still goes through fifteen multiplications, so where
         * the two values sit in the chain shapes the result.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (audioTime == null) ? 0 : audioTime.hashCode();
                h *= 1000003;
                h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
                h *= 1000003;
                h ^= dataType.hashCode();
                h *= 1000003;
                h ^= (text == null) ? 0 : text.hashCode();
                h *= 1000003;
                h ^= (thumbUrl == null) ? 0 : thumbUrl.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                h *= 1000003;
                h ^= (videoTime == null) ? 0 : videoTime.hashCode();
                h *= 1000003;
                h ^= (whRatio == null) ? 0 : whRatio.hashCode();
                h *= 1000003;
                h ^= (isPrivileged == null) ? 0 : isPrivileged.hashCode();
                h *= 1000003;
                h ^= (arg1 == null) ? 0 : arg1.hashCode();
                h *= 1000003;
                h ^= (arg2 == null) ? 0 : arg2.hashCode();
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                h *= 1000003;
                h ^= (greetingType == null) ? 0 : greetingType.hashCode();
                h *= 1000003;
                h ^= (reference == null) ? 0 : reference.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Cached on first call. reference prints through its own cached toString.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "__typename=" + typename + ", "
                        + "audioTime=" + audioTime + ", "
                        + "coverUrl=" + coverUrl + ", "
                        + "dataType=" + dataType + ", "
                        + "text=" + text + ", "
                        + "thumbUrl=" + thumbUrl + ", "
                        + "url=" + url + ", "
                        + "videoTime=" + videoTime + ", "
                        + "whRatio=" + whRatio + ", "
                        + "isPrivileged=" + isPrivileged + ", "
                        + "arg1=" + arg1 + ", "
                        + "arg2=" + arg2 + ", "
                        + "data=" + data + ", "
                        + "greetingType=" + greetingType + ", "
                        + "reference=" + reference
                        + "}";
            }
            return $toString;
        }
    }

    /**
     * Common type for the three reference variants. The interface exposes only marshaller(), so
     * callers must cast or use instanceof to reach any fields.
     */
    public interface MessageInfo {
        r marshaller();

        /**
         * The three variant mappers are created once with this mapper; the first two are reached
         * through the readers that receive this mapper.
         */
        final class MessageInfoMapper implements q<MessageInfo> {
            public final AsGreetingMomentInfo.AsGreetingMomentInfoMapper asGreetingMomentInfoFieldMapper = new AsGreetingMomentInfo.AsGreetingMomentInfoMapper();
            public final AsGreetingTextInfo.AsGreetingTextInfoMapper asGreetingTextInfoFieldMapper = new AsGreetingTextInfo.AsGreetingTextInfoMapper();
            public final AsReferenceInfo.AsReferenceInfoMapper asReferenceInfoFieldMapper = new AsReferenceInfo.AsReferenceInfoMapper();

            @Override
            public MessageInfo a(s reader) {

                // The moment variant is tried first, with a field built from a one-name list; a
                // non-null result returns before the text variant is ever tried.
                p field = p.b("__typename", "__typename", Arrays.asList("GreetingMomentInfo"));
                AsGreetingMomentInfo asGreetingMomentInfo = (AsGreetingMomentInfo) ((a_2) reader).a(field,new AvatarReader(this)
                        );
                if (asGreetingMomentInfo != null) {
                    return asGreetingMomentInfo;
                }

                // The second attempt runs only when the first returned null, and it uses the same
                // pattern with the GreetingTextInfo name.
                p field2 = p.b("__typename", "__typename", Arrays.asList("GreetingTextInfo"));
                AsGreetingTextInfo asGreetinTextInfo = (AsGreetingTextInfo) ((a_2) reader).a(field2,new AvatarFallbackReader(this)
                        );
                if (asGreetinTextInfo != null) {
                    return asGreetinTextInfo;
                }
                // This fallback runs when both calls return null. AsReferenceInfoMapper always
                // builds a new object from __typename, so this path never returns null.
                return asReferenceInfoFieldMapper.a(((a_2) reader));
            }
        }

    }

    /**
     * Reference variant whose three fields are all checked and never compared null-aware.
     */
    public static class AsGreetingMomentInfo implements MessageInfo {

        public AsGreetingMomentInfo(String typename, String id, String thumbUrl) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.checkNotNull(id, "id == null");
            this.id = id;
            AppContext.DisplayUtils.checkNotNull(thumbUrl, "thumbUrl == null");
            this.thumbUrl = thumbUrl;
        }

        public final String typename;
        public final String id;
        public final String thumbUrl;

        /**
         * fields[1] must stay a custom-type field of CustomType.ID. AsGreetingMomentInfoMapper
         * casts it to p.c_2, and any other kind throws ClassCastException.
         */
        public static final p[] fields = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                p.f("thumbUrl", "thumbUrl", null, false, Collections.emptyList())
        };

        /**
         * Wraps this instance in a new OwnerWriter on every call.
         */
        public r marshaller() {
            return new OwnerWriter(this);
        }

        public static final class AsGreetingMomentInfoMapper implements q<AsGreetingMomentInfo> {
            @Override
            public AsGreetingMomentInfo a(s reader) {
                p field = fields[0];
                a_2 realReader = (a_2) reader;
                // id is the only entry read through the a overload that takes a p.c_2; typename
                // and thumbUrl use d.
                return new AsGreetingMomentInfo(realReader.d(field),
                        realReader.a((p.c_2) fields[1]),
                        realReader.d(fields[2]));
            }
        }
        /**
         * All three fields are checked in the constructor, so each is dereferenced directly.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsGreetingMomentInfo)) {
                return false;
            }
            final AsGreetingMomentInfo that = (AsGreetingMomentInfo) obj;
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && this.thumbUrl.equals(that.thumbUrl);
        }
        public transient volatile int $hashCode;

        public transient volatile String $toString;

        public transient volatile boolean $hashCodeMemoized;
        /**
         * Same chain as the other classes, over typename, id and thumbUrl in that order.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= thumbUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        public String toString() {
            if ($toString == null) {
                $toString = "AsGreetingMomentInfo{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "thumbUrl=" + thumbUrl
                        + "}";
            }
            return $toString;
        }
    }


    /**
     * Reference variant in which only typename is checked; text may be null.
     */
    public static class AsGreetingTextInfo implements MessageInfo {
        public final String typename;

        public final String text;

        public AsGreetingTextInfo(String typename, String text) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.text = text;
        }

        public static final p[] fields = {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("text", "text", null, true, Collections.emptyList())
        };

        public r marshaller() {
            return new ProfileMarshaller(this);
        }

        /**
         * Reads typename and text at indices 0 and 1, in constructor order.
         */
        public static final class AsGreetingTextInfoMapper implements q<AsGreetingTextInfo> {
            @Override
            public AsGreetingTextInfo a(s reader) {
                p field = fields[0];
                a_2 realReader = (a_2) reader;
                return new AsGreetingTextInfo(realReader.d(field),
                        realReader.d(fields[1]));
            }
        }

        /**
         * text is compared null-aware because the constructor leaves it unchecked.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsGreetingTextInfo)) {
                return false;
            }
            AsGreetingTextInfo that = (AsGreetingTextInfo) obj;
            return this.typename.equals(that.typename)
                    && (this.text == null ? that.text == null : this.text.equals(that.text));
        }
        public transient volatile int $hashCode;

        public transient volatile String $toString;

        public transient volatile boolean $hashCodeMemoized;
        /**
         * A null text XORs in 0 after its multiply, so the hash still differs from
         * AsReferenceInfo's hash for the same typename.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (text == null) ? 0 : text.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        public String toString() {
            if ($toString == null) {
                $toString = "AsGreetingTextInfo{"
                        + "__typename=" + typename + ", "
                        + "text=" + text
                        + "}";
            }
            return $toString;
        }

    }


    /**
     * Variant that carries only typename; MessageInfoMapper returns it when neither of the other
     * two variants is read.
     */
    public static class AsReferenceInfo implements MessageInfo {
        public final String typename;

        public AsReferenceInfo(String typename) {
            AppContext.DisplayUtils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
        }

        public static final p[] fields = {
                p.f("__typename", "__typename", null, false, Collections.emptyList())
        };

        public r marshaller() {
            return new NicknameMarshaller(this);
        }

        public static final class AsReferenceInfoMapper implements q<AsReferenceInfo> {
            @Override
            public AsReferenceInfo a(s reader) {
                p field = fields[0];
                // Reads only fields[0], so whatever else the reader holds for this reference is
                // ignored.
                return new AsReferenceInfo(((a_2) reader).d(field));
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsReferenceInfo)) {
                return false;
            }
            AsReferenceInfo that = (AsReferenceInfo) obj;
            return this.typename.equals(that.typename);
        }
        public transient volatile int $hashCode;

        public transient volatile String $toString;

        public transient volatile boolean $hashCodeMemoized;
        /**
         * A single step. For typename "A": 1 times 1000003 is 1000003, "A".hashCode() is 65, and
         * 1000003 XOR 65 is 999938, because the low bytes 0x43 and 0x41 differ only in bit 1.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Cached on first call, like the other toString methods, and prints only typename.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsReferenceInfo{"
                        + "__typename=" + typename
                        + "}";
            }
            return $toString;
        }

    }

}
