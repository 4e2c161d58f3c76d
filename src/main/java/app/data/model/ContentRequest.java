/*
 * Holds a content id, a ContentType2 and an optional id. Builder fills the first two, build
 * creates the object, and a() hands it to ContentRequestWriter for output. equals and hashCode use
 * all three fields, so a request built without content or type throws NullPointerException in
 * either.
 */
package app.data.model;

public final class ContentRequest implements e.b.a.a.i_2 {
    public final String contentId;
    public final ContentType2 contentType;
    public final e.b.a.a.f_2<String> optionalId;

    public ContentRequest(String contentId, ContentType2 contentType, e.b.a.a.f_2<String> optionalId) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.optionalId = optionalId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String content;
        public ContentType2 type;
        /**
         * No Builder method sets id, so unless a caller writes this public field, every built
         * request carries the f_2.a() default.
         */
        public e.b.a.a.f_2<String> id = e.b.a.a.f_2.a();

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder type(ContentType2 type) {
            this.type = type;
            return this;
        }

        public ContentRequest build() {
            return new ContentRequest(content, type, id);
        }
    }

    @Override
    public e.b.a.a.g_2 a() {
        return new ContentRequestWriter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof ContentRequest) {
            ContentRequest that = (ContentRequest) o;
            return this.contentId.equals(that.contentId)
                    && this.contentType.equals(that.contentType)
                    && this.optionalId.equals(that.optionalId);
        }
        return false;
    }

    public transient volatile int hashCodeValue;

    @Override
    public int hashCode() {
        // The hash is stored before the flag and both are volatile, so a thread that sees the flag
        // also sees the hash; two threads racing here merely compute the same number twice.
        if (!hashCodeComputed) {
            int h = 1;
            // For field hashes a, b and c the result is ((((1000003 ^ a) * 1000003) ^ b) *
            // 1000003) ^ c, wrapping on int overflow.
            h *= 1000003;
            h ^= this.contentId.hashCode();
            h *= 1000003;
            h ^= this.contentType.hashCode();
            h *= 1000003;
            h ^= this.optionalId.hashCode();
            hashCodeValue = h;
            hashCodeComputed = true;
        }
        return hashCodeValue;
    }

    public transient volatile boolean hashCodeComputed;
}
