/*
 * Defines the getNotificationSummary query, which takes no variables, together with the immutable
 * types its response maps to. Reading runs top-down: Data.DataMapper passes itself to
 * NoticeListSummaryReader for the root object, NoticeListSummaryMapper reads four scalar entries
 * and hands showedUser to ShowedUserReader, and ShowedUserMapper reads the typename before it
 * takes the fragments through ShowedUserFragmentsReader. Writing runs back through the marshallers
 * each type returns. Every model type builds its toString and hashCode once and keeps them in
 * volatile transient fields.
 */
package app.graphql;

import app.bridge.OlaaUser;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;

/**
 * The query has no constructor arguments and no variables, so every instance sends the same
 * document and differs from the others only by identity.
 */
public final class NoticeSummaryQuery implements e.b.a.a.n_2 {
  // Whitespace runs are collapsed before the document is sent.
  public static final String operationDefinition = ("query getNotificationSummary {\n"
      + "  noticeListSummary {\n"
      + "    __typename\n"
      + "    message\n"
      + "    unreadCount\n"
      + "    showedUserLikeAt\n"
      + "    showedUser {\n"
      + "      __typename\n"
      + "      ...OlaaUser\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment OlaaUser on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  age\n"
      + "  gender\n"
      + "  birthdayDate\n"
      + "  createdAt\n"
      + "  online\n"
      + "  lastOnlineTime\n"
      + "  career\n"
      + "  education\n"
      + "  hometown\n"
      + "  location\n"
      + "  languages\n"
      + "  languagesDisplay\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    id\n"
      + "    displayName\n"
      + "  }\n"
      + "  religion\n"
      + "  religionDisplay\n"
      + "  signature\n"
      + "  official\n"
      + "  claw\n"
      + "  accountType\n"
      + "  avatar\n"
      + "  album {\n"
      + "    __typename\n"
      + "    id\n"
      + "    mediumUrl\n"
      + "    originalUrl\n"
      + "    thumbnailUrl\n"
      + "    facecropUrl\n"
      + "  }\n"
      + "  city\n"
      + "  blockStatus {\n"
      + "    __typename\n"
      + "    blockGreeting\n"
      + "    blockPublishMoment\n"
      + "    blockLikeMoment\n"
      + "    blockVallaRia\n"
      + "  }\n"
      + "  likeCount\n"
      + "  warning\n"
      + "  momentCount\n"
      + "  mobile\n"
      + "  vip\n"
      + "  blackStatus\n"
      + "}").replaceAll("\\s *", " ");

  /**
   * One name object is shared by all instances, and name() hands back this same reference.
   */
  public static final e.b.a.a.m_2 OPERATION_NAME = new GetNotificationSummaryOperation();

  /**
   * Reuses one static empty-variables value instead of building a Variables object, because the
   * query declares none; d() returns it.
   */
  public final e.b.a.a.k_2.b_2 emptyVariables = e.b.a.a.k_2.a;

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String c() {
    return operationDefinition;
  }

  /**
   * This only casts: a response object of any other type throws ClassCastException, and null
   * passes through as null.
   */
  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (NoticeSummaryQuery.Data) data;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return emptyVariables;
  }

  /**
   * Returns a fixed hex constant that is the same for every instance.
   */
  @Override
  public String a() {
    return "147d8b694581efdb3aed5caf525aede276c84c0a7d6894ad30089393d833721a";
  }

  /**
   * Creates a new DataMapper on each call, and building it also builds the nested summary,
   * shown-user and fragment mappers.
   */
  @Override
  public q<NoticeSummaryQuery.Data> b() {
    return new Data.DataMapper();
  }

  /**
   * The builder has no settings because the query has no arguments.
   */
  public static NoticeSummaryQuery.Builder builder() {
    return new NoticeSummaryQuery.Builder();
  }

  public static final class Builder {
  }

  public static class Data implements e.b.a.a.k_2.a_2 {
    /**
     * Entries are read by position: DataMapper reads entry 0 and NoticeListSummaryMarshaller
     * writes entry 0, so reordering or renaming this entry affects both.
     */
    public static final p[] $responseFields = {
        p.e("noticeListSummary", "noticeListSummary", null, true, Collections.emptyList())
    };

    /**
     * May be null when the response carries no summary; equals, hashCode and toString all handle
     * that case.
     */
    public final NoticeListSummary noticeListSummary;

    public Data(NoticeListSummary noticeListSummary) {
      this.noticeListSummary = noticeListSummary;
    }

    @Override
    public r a() {
      // Returns a new marshaller on each call, wrapping this object so it can be written back in
      // response shape.
      return new NoticeListSummaryMarshaller(this);
    }

    @Override
    public String toString() {
      // Built on the first call and then reused; racing threads may each build an equal string,
      // and volatile publishes whichever one is stored.
      if (this.$toString == null) {
        this.$toString = "Data{"
            + "noticeListSummary=" + this.noticeListSummary
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeSummaryQuery.Data) {
        NoticeSummaryQuery.Data that = (NoticeSummaryQuery.Data) o;
        // Null-safe: two Data objects whose summaries are both null compare equal.
        return ((this.noticeListSummary == null) ? (that.noticeListSummary == null) : this.noticeListSummary.equals(that.noticeListSummary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; a separate flag marks the cache, so a hash that happens to be 0
      // is still kept. With a null summary the result is 1 * 1000003 ^ 0 = 1000003.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (this.noticeListSummary == null) ? 0 : this.noticeListSummary.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the volatile flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The caches are transient, so Java serialization skips them and they are recomputed after
     * deserialization.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements q {
      public final NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper noticeListSummaryFieldMapper = new NoticeSummaryQuery.NoticeListSummary.NoticeListSummaryMapper();

      @Override
      public Object a(s reader) {
        // NoticeListSummaryReader is given this mapper; whatever the read returns is cast to
        // NoticeListSummary, and a null result becomes a Data with a null summary.
        final NoticeSummaryQuery.NoticeListSummary noticeListSummary = (NoticeSummaryQuery.NoticeListSummary) reader.a($responseFields[0] /* "noticeListSummary" */, new NoticeListSummaryReader(this));
        return new Data(noticeListSummary);
      }
    }
  }

  public static class NoticeListSummary {
    /**
     * Entries are used by index: NoticeListSummaryMapper reads entries 0 to 4 in the order of the
     * constructor's parameters, so the two must stay aligned.
     */
    public static final p[] $responseFields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.f("message", "message", null, true, Collections.emptyList()),
        p.c("unreadCount", "unreadCount", null, false, Collections.emptyList()),
        p.f("showedUserLikeAt", "showedUserLikeAt", null, true, Collections.emptyList()),
        p.e("showedUser", "showedUser", null, true, Collections.emptyList())
    };

    public final String __typename;

    public final String message;

    /**
     * A primitive, so unlike the other fields it can never be null, and equals compares it by
     * value.
     */
    public final int unreadCount;

    public final String showedUserLikeAt;

    public final ShowedUser showedUser;

    public NoticeListSummary(String __typename, String message, int unreadCount, String showedUserLikeAt,
        ShowedUser showedUser) {
      c.A.N.a(__typename, "__typename == null");
      this.__typename = __typename;
      this.message = message;
      this.unreadCount = unreadCount;
      this.showedUserLikeAt = showedUserLikeAt;
      this.showedUser = showedUser;
    }

    public String getMessage() {
      return this.message;
    }

    public int getUnreadCount() {
      return this.unreadCount;
    }

    public ShowedUser getShowedUser() {
      return this.showedUser;
    }

    /**
     * Creates a new NoticeListSummaryFieldMarshaller over this summary;
     * NoticeListSummaryMarshaller calls this method when writing Data.
     */
    public r marshaller() {
      return new NoticeListSummaryFieldMarshaller(this);
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "NoticeListSummary{"
            + "__typename=" + this.__typename + ", "
            + "message=" + this.message + ", "
            + "unreadCount=" + this.unreadCount + ", "
            + "showedUserLikeAt=" + this.showedUserLikeAt + ", "
            + "showedUser=" + this.showedUser
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeSummaryQuery.NoticeListSummary) {
        NoticeSummaryQuery.NoticeListSummary that = (NoticeSummaryQuery.NoticeListSummary) o;
        // __typename is compared with equals directly, with no null guard; message,
        // showedUserLikeAt and showedUser compare null-safely, and unreadCount compares by value.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && this.unreadCount == that.unreadCount
         && ((this.showedUserLikeAt == null) ? (that.showedUserLikeAt == null) : this.showedUserLikeAt.equals(that.showedUserLikeAt))
         && ((this.showedUser == null) ? (that.showedUser == null) : this.showedUser.equals(that.showedUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003 ^ hash, in declaration order. For example,
      // after the typename step an unreadCount of 5 gives h * 1000003 ^ 5, and a null string
      // contributes 0.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= this.unreadCount;
        h *= 1000003;
        h ^= (this.showedUserLikeAt == null) ? 0 : this.showedUserLikeAt.hashCode();
        h *= 1000003;
        h ^= (this.showedUser == null) ? 0 : this.showedUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class NoticeListSummaryMapper implements q<NoticeSummaryQuery.NoticeListSummary> {
      /**
       * Built together with this mapper, so one DataMapper carries the whole chain of nested
       * mappers.
       */
      public final NoticeSummaryQuery.ShowedUser.ShowedUserMapper showedUserFieldMapper = new NoticeSummaryQuery.ShowedUser.ShowedUserMapper();

      @Override
      public NoticeSummaryQuery.NoticeListSummary a(s reader) {
        // Entries are handed to the reader in $responseFields order, which matches the
        // constructor's parameters; the showedUser result is cast, so a null read leaves
        // showedUser null.
        return new NoticeSummaryQuery.NoticeListSummary(reader.d($responseFields[0] /* "__typename" */),
        reader.d($responseFields[1] /* "message" */), reader.c($responseFields[2] /* "unreadCount" */),
        reader.d($responseFields[3] /* "showedUserLikeAt" */), (NoticeSummaryQuery.ShowedUser) reader.a($responseFields[4] /* "showedUser" */, new ShowedUserReader(this)));
      }
    }
  }

  /**
   * The user attached to the summary, kept as its typename plus a Fragments holder that carries
   * the OlaaUser data.
   */
  public static class ShowedUser {
    /**
     * Entry 0 is the plain typename. Entry 1 reuses the __typename name but is built with a list
     * naming User, and ShowedUserMapper reads the fragments through it.
     */
    public static final p[] $responseFields = {
        p.f("__typename", "__typename", null, false, Collections.emptyList()),
        p.a("__typename", "__typename", Arrays.asList(new String[] {"User"}))
    };

    public final String __typename;

    public final Fragments fragments;

    public ShowedUser(String __typename, Fragments fragments) {
      c.A.N.a(__typename, "__typename == null");
      this.__typename = __typename;
      c.A.N.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Returns the same value as getFragments; passing null throws NullPointerException.
     */
    public static Fragments fragmentsOf(ShowedUser showedUser) {
      return showedUser.fragments;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public r marshaller() {
      return new ShowedUserFieldMarshaller(this);
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ShowedUser{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeSummaryQuery.ShowedUser) {
        NoticeSummaryQuery.ShowedUser that = (NoticeSummaryQuery.ShowedUser) o;
        // Both fields are compared with equals directly, with no null guards.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // For example, h starts at 1 and becomes 1000003 ^ the typename hash; that value is then
        // multiplied by 1000003 and XORed with the fragments hash, all in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class ShowedUserMapper implements q<NoticeSummaryQuery.ShowedUser> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public NoticeSummaryQuery.ShowedUser a(s reader) {
        // The typename is read first, then the fragments through ShowedUserFragmentsReader, which
        // receives this mapper; both values go to the constructor.
        String __typename = reader.d($responseFields[0]);
        final Fragments fragments = (Fragments) reader.a($responseFields[1], new ShowedUserFragmentsReader(this));
        return new ShowedUser(__typename, fragments);
      }
    }

    /**
     * Holds the OlaaUser fragment data for a shown user.
     */
    public static class Fragments {
      public final OlaaUser olaaUser;

      public Fragments(OlaaUser olaaUser) {
        c.A.N.a(olaaUser, "olaaUser == null");
        this.olaaUser = olaaUser;
      }

      public OlaaUser getOlaaUser() {
        return this.olaaUser;
      }

      public r marshaller() {
        return new OlaaUserFieldMarshaller(this);
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
              + "olaaUser=" + this.olaaUser
              + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // olaaUser is compared with equals directly, with no null guard.
          return this.olaaUser.equals(that.olaaUser);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.olaaUser.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Declares only an OlaaUser mapper field and has no read method of its own in this class.
       */
      public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
        public final OlaaUser.OlaaUserMapper olaaUserFieldMapper = new OlaaUser.OlaaUserMapper();
      }
    }
  }
}
