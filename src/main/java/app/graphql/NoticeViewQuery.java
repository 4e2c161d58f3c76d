/*
 * Describes a query with no variables that fetches app notices, and the immutable types its
 * response is mapped into. b() returns a Data.DataMapper, which reads the optional appNotices
 * list. Each AppNotice, Content, Button and Icon has a nested mapper that reads its FIELDS array
 * by position and hands the values to the constructor, and AppNoticeMapper also turns the raw
 * style string into a ThemeStyle. Every value type caches its hashCode and toString in volatile
 * fields and wraps itself in a marshaller for writing. FIELDS order, the mappers' indices and the
 * query text must stay aligned.
 */
package app.graphql;

import app.data.model.ThemeStyle;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.List;

public final class NoticeViewQuery implements e.b.a.a.n_2 {
    /**
     * Collapsing each whitespace character and the spaces after it to one space turns "{\n
     * __typename" into "{ __typename", giving a one-line document with single spaces.
     */
    public static final String QUERY_DOCUMENT = ("query getNoticeViewData {\n"
            + "  appNotices {\n"
            + "    __typename\n"
            + "    content {\n"
            + "      __typename\n"
            + "      button {\n"
            + "        __typename\n"
            + "        action\n"
            + "        background\n"
            + "        icon\n"
            + "        text\n"
            + "      }\n"
            + "      desc\n"
            + "      icon {\n"
            + "        __typename\n"
            + "        background\n"
            + "        foreground\n"
            + "      }\n"
            + "      title\n"
            + "    }\n"
            + "    dismissSeconds\n"
            + "    showAction\n"
            + "    style\n"
            + "  }\n"
            + "}").replaceAll("\\s *", " ");

    /**
     * Shared by every instance; name() returns this same object.
     */
    public static final e.b.a.a.m_2 OPERATION_NAME = new NoticeViewDataOperationName();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String a() {
        return "dfba5a4d085183b5a1d2886527bebb6732098055cbaa53a2153bf4a677ae35aa";
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Returns the variables field declared below, which is set to e.b.a.a.k_2.a because the
     * document declares no variables.
     */
    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Casts to Data; a result of any other type raises ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        return new Data.DataMapper();
    }

    /**
     * Instance field set when the query is constructed; d() returns it.
     */
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

    /**
     * The query has no inputs, so build() just returns a new instance, and instances differ only
     * by identity.
     */
    public static final class Builder {
        public NoticeViewQuery build() {
            return new NoticeViewQuery();
        }
    }

    /**
     * Body of one notice: typename, icon and title are required, while button and desc are
     * optional.
     */
    public static class Content {
        /**
         * The fourth argument is true only for button and desc, the two fields the constructor
         * stores without a DisplayUtils call. Keep these flags, the constructor and the
         * ContentMapper indices in step when adding or reordering fields.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("button", "button", null, true, Collections.emptyList()),
                p.f("desc", "desc", null, true, Collections.emptyList()),
                p.e("icon", "icon", null, false, Collections.emptyList()),
                p.f("title", "title", null, false, Collections.emptyList())
        };

        /**
         * Lazily filled caches for toString and hashCode; volatile makes a value written by one
         * thread visible to others.
         */
        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final String typename;

        public final Button button;

        public final String desc;

        public final Icon icon;

        public final String title;

        /**
         * Required values are passed to AppContext.DisplayUtils.a with a message naming the field
         * before they are stored; button and desc are stored as given.
         */
        public Content(String typename, Button button, String desc, Icon icon, String title) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            this.button = button;
            this.desc = desc;
            AppContext.DisplayUtils.a(icon, "icon == null");
            this.icon = icon;
            AppContext.DisplayUtils.a(title, "title == null");
            this.title = title;
        }

        /**
         * Wraps this Content in PayVerifyInputMarshaller, creating a new wrapper on each call.
         */
        public r marshaller() {
            return new PayVerifyInputMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Content) {
                Content that = (Content) o;
                // Required fields are compared with equals directly, so a null there would throw
                // NullPointerException; button and desc go through a null test first.
                return this.typename.equals(that.typename)
                        && ((this.button == null) ? (that.button == null) : this.button.equals(that.button))
                        && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
                        && this.icon.equals(that.icon)
                        && this.title.equals(that.title);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field folds in as h = (h * 1000003) ^ fieldHash, with null optional fields
            // adding 0. The five rounds start from h = 1, so the order of the fields changes the
            // result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.button == null) ? 0 : this.button.hashCode();
                h *= 1000003;
                h ^= (this.desc == null) ? 0 : this.desc.hashCode();
                h *= 1000003;
                h ^= this.icon.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                // The hash is stored before the flag is set, so a thread that sees the flag true
                // also reads the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built once and reused; nested objects print through their own cached toString.
            if ($toString == null) {
                $toString = "Content{"
                        + "__typename=" + typename + ", "
                        + "button=" + button + ", "
                        + "desc=" + desc + ", "
                        + "icon=" + icon + ", "
                        + "title=" + title
                        + "}";
            }
            return $toString;
        }

        /**
         * Holds one ButtonMapper and one IconMapper, and passes itself to ListReader and
         * FieldReader2 for the two object fields.
         */
        public static final class ContentMapper implements q<Content> {

            public final Button.ButtonMapper buttonFieldMapper = new Button.ButtonMapper();

            public final Icon.IconMapper iconFieldMapper = new Icon.IconMapper();

            @Override
            public Content a(s reader) {
                // Indices 0 to 4 follow Content.FIELDS; a mismatch would send a value to the wrong
                // constructor argument.
                final String __typename = reader.d(FIELDS[0]);
                // The cast accepts null, and the constructor allows a null button.
                final Button button = (Button) reader.a(FIELDS[1], new ListReader(this));
                final String desc = reader.d(FIELDS[2]);
                final Icon icon = (Icon) reader.a(FIELDS[3], new FieldReader2(this));
                final String title = reader.d(FIELDS[4]);
                return new Content(__typename, button, desc, icon, title);
            }
        }

    }

    /**
     * Top-level result; appNotices may be null, and equals and hashCode treat null as a distinct
     * value.
     */
    public static class Data implements e.b.a.a.k_2.a_2 {
        /**
         * A single list field flagged true, matching the constructor argument that is stored
         * without a check.
         */
        public static final p[] FIELDS = new p[] {p
                .d("appNotices", "appNotices", null, true, Collections.emptyList())};

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final List<AppNotice> appNotices;

        /**
         * Keeps the list reference as given, so getAppNotices returns that same list.
         */
        public Data(List<AppNotice> appNotices) {
            this.appNotices = appNotices;
        }

        public List<AppNotice> getAppNotices() {
            return this.appNotices;
        }

        @Override
        public r a() {
            // Wraps this Data in ListWriter3 for writing.
            return new ListWriter3(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.appNotices == null) ? (that.appNotices == null) : this.appNotices.equals(that.appNotices));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // For a null list h stays 1 * 1000003 = 1000003; otherwise h is 1000003 XOR the
                // list's hash.
                h ^= (appNotices == null) ? 0 : appNotices.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "appNotices=" + appNotices
                        + "}";
            }
            return $toString;
        }

        /**
         * Holds the AppNoticeMapper and hands itself to ItemsReaderAdapter, which is used with the
         * list field FIELDS[0].
         */
        public static final class DataMapper implements q<Data> {
            public final AppNotice.AppNoticeMapper appNoticeFieldMapper = new AppNotice.AppNoticeMapper();

            @Override
            public Data a(s reader) {
                final List<AppNotice> appNotices = reader.a(FIELDS[0], new ItemsReaderAdapter(this));
                return new Data(appNotices);
            }
        }
    }

    /**
     * One notice: its content, display timing, optional showAction, and a style already resolved
     * to ThemeStyle.
     */
    public static class AppNotice {
        /**
         * dismissSeconds is declared with p.c and read with reader.c into an int. The other
         * scalars use p.f and are read with reader.d as strings, including style before it is
         * converted.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.e("content", "content", null, false, Collections.emptyList()),
                p.c("dismissSeconds", "dismissSeconds", null, false, Collections.emptyList()),
                p.f("showAction", "showAction", null, true, Collections.emptyList()),
                p.f("style", "style", null, false, Collections.emptyList())
        };

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final String typename;

        public final Content content;

        /**
         * A primitive int, so it has no null case and equals compares it with ==.
         */
        public final int dismissSeconds;

        public final String showAction;

        /**
         * Holds the enum resolved by AppNoticeMapper, not the raw string from the response.
         */
        public final ThemeStyle style;

        /**
         * showAction is the only reference argument stored without a DisplayUtils call.
         */
        public AppNotice(String typename, Content content, int dismissSeconds, String showAction, ThemeStyle style) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(content, "content == null");
            this.content = content;
            this.dismissSeconds = dismissSeconds;
            this.showAction = showAction;
            AppContext.DisplayUtils.a(style, "style == null");
            this.style = style;
        }

        /**
         * Wraps this AppNotice in AppNoticeMarshaller, creating a new wrapper on each call.
         */
        public r marshaller() {
            return new AppNoticeMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppNotice) {
                AppNotice that = (AppNotice) o;
                // dismissSeconds is compared by value and only showAction is null-tested; style is
                // compared with equals on the enum.
                return this.typename.equals(that.typename)
                        && this.content.equals(that.content)
                        && this.dismissSeconds == that.dismissSeconds
                        && ((this.showAction == null) ? (that.showAction == null) : this.showAction.equals(that.showAction))
                        && this.style.equals(that.style);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.content.hashCode();
                h *= 1000003;
                // The int is XORed in unchanged, so a dismissSeconds of 0 leaves h at the product
                // from the previous step.
                h ^= this.dismissSeconds;
                h *= 1000003;
                h ^= (this.showAction == null) ? 0 : this.showAction.hashCode();
                h *= 1000003;
                h ^= this.style.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AppNotice{"
                        + "__typename=" + typename + ", "
                        + "content=" + content + ", "
                        + "dismissSeconds=" + dismissSeconds + ", "
                        + "showAction=" + showAction + ", "
                        + "style=" + style
                        + "}";
            }
            return $toString;
        }

        public static final class AppNoticeMapper implements q<AppNotice> {
            public final Content.ContentMapper contentFieldMapper = new Content.ContentMapper();

            @Override
            public AppNotice a(s reader) {
                // Indices follow AppNotice.FIELDS, so reordering that array shifts which value
                // lands in which constructor argument.
                final String __typename = reader.d(FIELDS[0]);
                // Content is built through SessionResponseReader, which receives this mapper; the
                // ContentMapper it can reach is held in contentFieldMapper.
                final Content content = reader.a(FIELDS[1], new SessionResponseReader(this));
                final int dismissSeconds = reader.c(FIELDS[2]);
                final String showAction = reader.d(FIELDS[3]);
                final String style = reader.d(FIELDS[4]);
                // Raw values without a matching constant map to $UNKNOWN
                ThemeStyle styleValue = null;
                // A null style is left null rather than turned into $UNKNOWN, and then reaches the
                // constructor's check on style.
                if (style != null) {
                    styleValue = ThemeStyle.$UNKNOWN;
                    // Linear scan comparing each constant's value to the raw string. The first
                    // match wins, so two constants with the same value would resolve to the
                    // earlier one.
                    for (ThemeStyle value : ThemeStyle.values()) {
                        if (value.value.equals(style)) {
                            styleValue = value;
                            break;
                        }
                    }
                }
                return new AppNotice(__typename, content, dismissSeconds, showAction, styleValue);
            }
        }

    }

    /**
     * Optional action button of a notice; only icon may be absent.
     */
    public static class Button {
        /**
         * Five string fields; only icon is flagged true, matching its unchecked constructor
         * argument.
         */
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("action", "action", null, false, Collections.emptyList()),
                p.f("background", "background", null, false, Collections.emptyList()),
                p.f("icon", "icon", null, true, Collections.emptyList()),
                p.f("text", "text", null, false, Collections.emptyList())
        };

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final String typename;

        public final String action;

        public final String background;

        public final String icon;

        public final String text;

        public Button(String typename, String action, String background, String icon, String text) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils.a(action, "action == null");
            this.action = action;
            AppContext.DisplayUtils.a(background, "background == null");
            this.background = background;
            this.icon = icon;
            AppContext.DisplayUtils.a(text, "text == null");
            this.text = text;
        }

        /**
         * Wraps this Button in PageInfoMarshaller3.
         */
        public r marshaller() {
            return new PageInfoMarshaller3(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Button) {
                Button that = (Button) o;
                // icon is the only field null-tested; the other four are compared directly.
                return this.typename.equals(that.typename)
                        && this.action.equals(that.action)
                        && this.background.equals(that.background)
                        && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
                        && this.text.equals(that.text);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.action.hashCode();
                h *= 1000003;
                h ^= this.background.hashCode();
                h *= 1000003;
                // A null icon adds 0 at this step, since XOR with 0 leaves h unchanged.
                h ^= (this.icon == null) ? 0 : this.icon.hashCode();
                h *= 1000003;
                h ^= this.text.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Button{"
                        + "__typename=" + typename + ", "
                        + "action=" + action + ", "
                        + "background=" + background + ", "
                        + "icon=" + icon + ", "
                        + "text=" + text
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads all five fields as strings in FIELDS order; no nested mappers are needed.
         */
        public static final class ButtonMapper implements q<Button> {

            @Override
            public Button a(s reader) {
                final String __typename = reader.d(FIELDS[0]);
                final String action = reader.d(FIELDS[1]);
                final String background = reader.d(FIELDS[2]);
                final String icon = reader.d(FIELDS[3]);
                final String text = reader.d(FIELDS[4]);
                return new Button(__typename, action, background, icon, text);
            }
        }
    }

    /**
     * Icon data with a required background and an optional foreground string.
     */
    public static class Icon {
        public static final p[] FIELDS = new p[] {
                p.f("__typename", "__typename", null, false, Collections.emptyList()),
                p.f("background", "background", null, false, Collections.emptyList()),
                p.f("foreground", "foreground", null, true, Collections.emptyList())
        };

        public transient volatile String $toString;

        public transient volatile int $hashCode;

        public transient volatile boolean $hashCodeMemoized;

        public final String typename;

        public final String background;

        public final String foreground;

        public Icon(String typename, String background, String foreground) {
            AppContext.DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            AppContext.DisplayUtils
                    .a(background, "background == null");
            this.background = background;
            // foreground is stored without a check, matching the true flag in FIELDS[2].
            this.foreground = foreground;
        }

        /**
         * Wraps this Icon in QueryMarshaller.
         */
        public r marshaller() {
            return new QueryMarshaller(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Icon) {
                Icon that = (Icon) o;
                return this.typename.equals(that.typename)
                        && this.background.equals(that.background)
                        && ((this.foreground == null) ? (that.foreground == null)
                        : this.foreground.equals(that.foreground));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.background.hashCode();
                h *= 1000003;
                // With foreground null the last step XORs 0, leaving h as the previous value times
                // 1000003.
                h ^= (this.foreground == null) ? 0 : this.foreground.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Icon{"
                        + "__typename=" + typename + ", "
                        + "background=" + background + ", "
                        + "foreground=" + foreground
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the three strings by index and leaves required-field handling to the constructor.
         */
        public static final class IconMapper implements q<Icon> {

            @Override
            public Icon a(s reader) {
                final String __typename = reader.d(FIELDS[0]);
                final String background = reader.d(FIELDS[1]);
                final String foreground = reader.d(FIELDS[2]);
                return new Icon(__typename, background, foreground);
            }
        }
    }
}
