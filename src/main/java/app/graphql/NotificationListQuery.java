/*
 * Describes the getNotificationList GraphQL operation: its query text, operation name, identifier
 * string and variables, plus the mappers and marshallers for its response. Variables holds the
 * after, lat and lng wrappers and exposes only the values marked present. Parsing runs top-down
 * from DataMapper: Data holds one NoticeList, which holds a list of Node and one PageInfo, and
 * each Node holds a User2 whose Fragments wrap an OlaaUser. Each response class can write itself
 * back through its marshaller, and caches its toString and hashCode after the first call.
 */
package app.graphql;

import app.bridge.MomentMarshaller;
import app.bridge.OlaaUser;
import app.data.model.CustomType;
import app.data.model.ItemStatus;
import app.data.model.ReactionType;
import c.AppContext;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;
import e.b.a.a.t;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Library operation contract: a() gives a fixed identifier string, c() the query text, d() the
 * variables, b() a new response mapper and name() the operation name.
 */
public final class NotificationListQuery implements e.b.a.a.n_2 {
  // whitespace runs are collapsed to single spaces before the document is used
  public static final String QUERY_DOCUMENT = ("query getNotificationList($after: String, $lat:Float, $lng:Float) {\n" +
          "  noticeList(after: $after, lat:$lat, lng:$lng) {\n" +
          "    __typename\n" +
          "    nodes {\n" +
          "      __typename\n" +
          "      currentTime\n" +
          "      distance\n" +
          "      likedAt\n" +
          "      message\n" +
          "      momentId\n" +
          "      momentImage\n" +
          "      noticeType\n" +
          "      readStatus\n" +
          "      momentStatus\n" +
          "      user {\n" +
          "        __typename\n" +
          "        ...SampleUser\n" +
          "      }\n" +
          "    }\n" +
          "    pageInfo {\n" +
          "      __typename\n" +
          "      endCursor\n" +
          "      hasNextPage\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment SampleUser on User {\n" +
          "  __typename\n" +
          "  id\n" +
          "  nickname\n" +
          "  age\n" +
          "  gender\n" +
          "  birthdayDate\n" +
          "  createdAt\n" +
          "  online\n" +
          "  lastOnlineTime\n" +
          "  career\n" +
          "  education\n" +
          "  hometown\n" +
          "  location\n" +
          "  languages\n" +
          "  languagesDisplay\n" +
          "  tags {\n" +
          "    __typename\n" +
          "    id\n" +
          "    displayName\n" +
          "  }\n" +
          "  religion\n" +
          "  religionDisplay\n" +
          "  signature\n" +
          "  official\n" +
          "  claw\n" +
          "  accountType\n" +
          "  avatar\n" +
          "  album {\n" +
          "    __typename\n" +
          "    id\n" +
          "    mediumUrl\n" +
          "    originalUrl\n" +
          "    thumbnailUrl\n" +
          "    facecropUrl\n" +
          "  }\n" +
          "  city\n" +
          "  blockStatus {\n" +
          "    __typename\n" +
          "    blockGreeting\n" +
          "    blockPublishMoment\n" +
          "    blockLikeMoment\n" +
          "    blockVallaRia\n" +
          "  }\n" +
          "  likeCount\n" +
          "  warning\n" +
          "  momentCount\n" +
          "  mobile\n" +
          "  vip\n" +
          "  blackStatus\n" +
          "}").replaceAll("\\s *", " ");

  /**
   * The returned name matches the operation declared at the start of QUERY_DOCUMENT.
   */
  public static final e.b.a.a.m_2 OPERATION_NAME = new e.b.a.a.m_2() {
    @Override
    public String name() {
      return "getNotificationList";
    }
  };

  public final NotificationListQuery.Variables variables;

  /**
   * Each argument must be a wrapper object, even when it carries no value; the Builder passes the
   * absent wrappers from f_2.a() for anything left unset. The Variables object is built once here
   * and returned by every d() call.
   */
  public NotificationListQuery(e.b.a.a.f_2<String> after, e.b.a.a.f_2<Double> lat, e.b.a.a.f_2<Double> lng) {
    AppContext.DisplayUtils.a(after, "after == null");
    AppContext.DisplayUtils.a(lat, "lat == null");
    AppContext.DisplayUtils.a(lng, "lng == null");
    variables = new NotificationListQuery.Variables(after, lat, lng);
  }

  /**
   * Fixed identifier string for this operation; it does not depend on the variables.
   */
  @Override
  public String a() {
    return "c014baa955cd5e3ba86afc89600a1ec902698f6441d6ccd03b4d6ca6e713ccb5";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the parsed response object as is, cast to Data; an object of another type fails with
   * ClassCastException.
   */
  @Override
  public Object a(e.b.a.a.k_2.a_2 data) {
    return (Data) data;
  }

  @Override
  public e.b.a.a.k_2.b_2 d() {
    return variables;
  }

  /**
   * Each call creates a new DataMapper, and parsing starts from the root noticeList field.
   */
  @Override
  public q<Data> b() {
    return new NotificationListQuery.Data.DataMapper();
  }

  @Override
  public e.b.a.a.m_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * after, lat and lng start absent; each setter wraps its value as given.
   */
  public static final class Builder {
    public e.b.a.a.f_2<String> after= e.b.a.a.f_2.a();
    public e.b.a.a.f_2<Double> lat = e.b.a.a.f_2.a();
    public e.b.a.a.f_2<Double> lng = e.b.a.a.f_2.a();

    public Builder lat(Double lat) {
      this.lat = e.b.a.a.f_2.a(lat);
      return this;
    }

    public Builder lng(Double lng) {
      this.lng = e.b.a.a.f_2.a(lng);
      return this;
    }

    public Builder after(String after) {
      this.after = e.b.a.a.f_2.a(after);
      return this;
    }

    /**
     * Fields never set keep the absent wrappers from their initializers, so the built query's
     * Variables leaves them out of valueMap and out of the written input.
     */
    public NotificationListQuery build() {
      return new NotificationListQuery(after, lat, lng);
    }
  }

  /**
   * Keeps the three wrappers as given and copies into valueMap only the values whose b flag is
   * set.
   */
  public static final class Variables extends e.b.a.a.k_2.b_2 {
    public final e.b.a.a.f_2<String> after;

    public final e.b.a.a.f_2<Double> lat;

    public final e.b.a.a.f_2<Double> lng;

    /**
     * LinkedHashMap keeps insertion order after, lat, lng; transient excludes it from Java
     * serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(e.b.a.a.f_2<String> after, e.b.a.a.f_2<Double> lat, e.b.a.a.f_2<Double> lng) {
      this.after = after;
      this.lat = lat;
      this.lng = lng;
      // Example: with only lat set to 1.5, valueMap ends up as {lat=1.5}, with no after or lng
      // key.
      if (after.b) {
        this.valueMap.put("after", after.a);
      }
      if (lat.b) {
        this.valueMap.put("lat", lat.a);
      }
      if (lng.b) {
        this.valueMap.put("lng", lng.a);
      }
    }

    /**
     * Writes the present variables in the same order as valueMap; an absent variable is left out
     * entirely rather than written as null.
     */
    @Override
    public e.b.a.a.g_2 a() {
      return new e.b.a.a.g_2() {
        @Override
        public void a(e.b.a.a.h_2 writer) throws IOException {
          if (after.b) {
            writer.a("after", after.a);
          }
          if (lat.b) {
            writer.a("lat", lat.a);
          }
          if (lng.b) {
            writer.a("lng", lng.a);
          }
        }
      };
    }

    /**
     * Read-only view over valueMap; trying to change it throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, holding only the noticeList object.
   */
  public static class Data implements e.b.a.a.k_2.a_2 {
    public static final p[] FIELDS;

    // noticeList arguments are bound to the query variables of the same names
    static {
      // Each argument maps to a {kind: Variable, variableName: name} map, so the field's argument
      // refers to the query variable of that name instead of a literal value.
      Map<String, Object> arguments = new HashMap<>(3);
      Map<String, Object> afterArgument = new HashMap<>(2);
      afterArgument.put("kind", "Variable");
      afterArgument.put("variableName", "after");
      arguments.put("after", Collections.unmodifiableMap(afterArgument));
      Map<String, Object> latArgument = new HashMap<>(2);
      latArgument.put("kind", "Variable");
      latArgument.put("variableName", "lat");
      arguments.put("lat", Collections.unmodifiableMap(latArgument));
      Map<String, Object> lngArgument = new HashMap<>(2);
      lngArgument.put("kind", "Variable");
      lngArgument.put("variableName", "lng");
      arguments.put("lng", Collections.unmodifiableMap(lngArgument));
      // The root field is declared with true in the position that marks nullable fields elsewhere
      // in this file, and Data accepts a null noticeList.
      FIELDS = new p[] {
        p.e("noticeList", "noticeList", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    public final NotificationListQuery.NoticeList noticeList;

    /**
     * Cached on the first toString call; the fields it is built from are final.
     */
    public transient volatile String memoizedToString;

    public transient volatile int memoizedHashCode;

    /**
     * Separate flag so that a computed hash of 0 is not mistaken for a hash that was never
     * computed.
     */
    public transient volatile boolean memoizedHashCodeComputed;

    public Data(NoticeList noticeList) {
      this.noticeList = noticeList;
    }

    /**
     * Writes noticeList through its own marshaller, or writes null for the field when noticeList
     * is null.
     */
    @Override
    public r a() {
      return new r() {
        @Override
        public void a(t writer) {
          final p field = FIELDS[0];
          writer.a(field, noticeList != null ? noticeList.marshaller() : null);
        }
      };
    }

    public static final class DataMapper implements q<Data> {
      public final NoticeList.NoticeListMapper noticeListFieldMapper = new NoticeList.NoticeListMapper();

      @Override
      public Data a(s reader) {
        final p field = FIELDS[0];
        // The object field is read through a FieldMapperAdapter that receives this mapper; its
        // result is cast to NoticeList.
        final NoticeList noticeList = (NoticeList) ((e.b.a.e.f.a_2) reader).a(field, new FieldMapperAdapter(this));
        return new Data(noticeList);
      }
    }

    @Override public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Data{"
          + "noticeList=" + noticeList
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Equality rests on noticeList alone, compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.noticeList == null) ? (that.noticeList == null) : this.noticeList.equals(that.noticeList));
      }
      return false;
    }

    /**
     * Example: with a null noticeList, h = 1 * 1000003, XOR 0, giving 1000003.
     */
    @Override
    public int hashCode() {
      // The hash is stored before the flag is set; with both fields volatile, a thread that sees
      // the flag set also sees the stored hash. Two threads may compute it at the same time, and
      // both compute the same value from the final fields.
      if (!memoizedHashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (noticeList == null) ? 0 : noticeList.hashCode();
        memoizedHashCode = h;
        memoizedHashCodeComputed = true;
      }
      return memoizedHashCode;
    }

  }

  /**
   * One page of notifications: the node list plus the paging data.
   */
  public static class NoticeList {
    /**
     * Order matters: the marshaller and NoticeListMapper refer to these entries by index 0, 1 and
     * 2. Only nodes is marked nullable.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.d("nodes", "nodes", null, true, Collections.emptyList()),
      p.e("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    public final String typename;

    public final List<Node> nodes;

    public final PageInfo pageInfo;

    public transient volatile String memoizedToString;

    public transient volatile int memoizedHashCode;

    public transient volatile boolean memoizedHashCodeComputed;

    /**
     * typename and pageInfo are null-checked; nodes may be null, matching its nullable field
     * entry.
     */
    public NoticeList(String typename, List<Node> nodes, PageInfo pageInfo) {
      AppContext.DisplayUtils.a(typename, "__typename == null");
      this.typename = typename;
      this.nodes = nodes;
      AppContext.DisplayUtils.a(pageInfo, "pageInfo == null");
      this.pageInfo = pageInfo;
    }

    /**
     * Writes __typename, then each node through its own marshaller in list order, then pageInfo.
     */
    public r marshaller() {
      return new r() {
        @Override
        public void a(t writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], nodes, new t.b_2() {
            @Override
            public void a(List items, t.a_2 listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
          // pageInfo was null-checked in the constructor, so it is dereferenced here without a
          // guard.
          writer.a(FIELDS[2], pageInfo.marshaller());
        }
      };
    }

    public static final class NoticeListMapper implements q<NoticeList> {
      public final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();
      public final PageInfo.PageInfoMapper pageInfoFieldMapper = new PageInfo.PageInfoMapper();

      @Override
      public NoticeList a(s reader) {
        final p field = FIELDS[0];
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(field);
        final List<Node> nodes =
          responseReader.a(FIELDS[1], new ItemListReader2(this));
        final PageInfo pageInfo =
          (PageInfo) responseReader.a(FIELDS[2], new ItemsFieldReader(this));
        // A null typename or pageInfo from the response reaches the constructor's null checks
        // here.
        return new NoticeList(typename, nodes, pageInfo);
      }
    }

    /**
     * typename and pageInfo are compared directly because the constructor rejects null for them;
     * nodes is compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NoticeList) {
        NoticeList that = (NoticeList) o;
        return this.typename.equals(that.typename)
                 && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes))
                 && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    /**
     * Same scheme as Data: for each field in turn, multiply by 1000003 and XOR in that field's
     * hash, using 0 for a null nodes list.
     */
    @Override
    public int hashCode() {
      if (!memoizedHashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        memoizedHashCode = h;
        memoizedHashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "NoticeList{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return memoizedToString;
    }
  }

  /**
   * A single notification entry with its moment details and the user it concerns.
   */
  public static class Node {
    /**
     * Eleven entries, in the order the marshaller writes and NodeMapper reads them. momentId uses
     * the ID custom type, and distance and momentImage are the only entries marked nullable.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("currentTime", "currentTime", null, false, Collections.emptyList()),
      p.b("distance", "distance", null, true, Collections.emptyList()),
      p.f("likedAt", "likedAt", null, false, Collections.emptyList()),
      p.f("message", "message", null, false, Collections.emptyList()),
      p.a("momentId", "momentId", null, false, CustomType.ID, Collections.emptyList()),
      p.f("momentImage", "momentImage", null, true, Collections.emptyList()),
      p.f("noticeType", "noticeType", null, false, Collections.emptyList()),
      p.a("readStatus", "readStatus", null, false, Collections.emptyList()),
      p.f("momentStatus", "momentStatus", null, false, Collections.emptyList()),
      p.e("user", "user", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String currentTime;

    public final Double distance;

    public final String likedAt;

    public final String message;

    public final String momentId;

    public final String momentImage;

    /**
     * Kept as an enum; it is written back as its value string.
     */
    public final ReactionType noticeType;

    /**
     * Primitive boolean, so it has no null state, unlike distance.
     */
    public final boolean readStatus;

    public final ItemStatus momentStatus;

    public final NotificationListQuery.User2 user;

    public transient volatile String memoizedToString;

    public transient volatile int memoizedHashCode;

    public transient volatile boolean memoizedHashCodeComputed;

    /**
     * Every field except distance, momentImage and the primitive readStatus is null-checked.
     */
    public Node(String typename, String currentTime, Double distance, String likedAt, String message, String momentId, String momentImage, ReactionType noticeType, boolean readStatus, ItemStatus momentStatus, User2 user) {
      AppContext.DisplayUtils.a(typename, "__typename == null");
      this.typename = typename;
      AppContext.DisplayUtils.a(currentTime, "currentTime == null");
      this.currentTime = currentTime;
      this.distance = distance;
      AppContext.DisplayUtils.a(likedAt, "likedAt == null");
      this.likedAt = likedAt;
      AppContext.DisplayUtils.a(message, "message == null");
      this.message = message;
      AppContext.DisplayUtils.a(momentId, "momentId == null");
      this.momentId = momentId;
      this.momentImage = momentImage;
      AppContext.DisplayUtils.a(noticeType, "noticeType == null");
      this.noticeType = noticeType;
      this.readStatus = readStatus;
      AppContext.DisplayUtils.a(momentStatus, "momentStatus == null");
      this.momentStatus = momentStatus;
      AppContext.DisplayUtils.a(user, "user == null");
      this.user = user;
    }

    public r marshaller() {
      return new r() {
        @Override
        public void a(t writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], currentTime);
          writer.a(FIELDS[2], distance);
          writer.a(FIELDS[3], likedAt);
          writer.a(FIELDS[4], message);
          writer.a(FIELDS[5], momentId);
          writer.a(FIELDS[6], momentImage);
          // Both enums are written as their value strings, the same strings NodeMapper matches
          // when it reads them back.
          writer.a(FIELDS[7], noticeType.value);
          writer.a(FIELDS[8], readStatus);
          writer.a(FIELDS[9], momentStatus.value);
          writer.a(FIELDS[10], user.marshaller());
        }
      };
    }

    public static final class NodeMapper implements q<Node> {
      public final User2.UserMapper userFieldMapper = new User2.UserMapper();

      @Override
      public Node a(s reader) {
        final p field = FIELDS[0];
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(field);
        final String currentTime = responseReader.d(FIELDS[1]);
        final Double distance = responseReader.b(FIELDS[2]);
        final String likedAt = responseReader.d(FIELDS[3]);
        final String message = responseReader.d(FIELDS[4]);
        // momentId is read through the custom-type path for ID and cast to String.
        final String momentId = (String) responseReader.a((p.c_2) FIELDS[5]);
        final String momentImage = responseReader.d(FIELDS[6]);
        ReactionType noticeType;
        // An unrecognized string maps to ReactionType.$UNKNOWN instead of failing; a null string
        // gives null, which the Node constructor then checks.
        String noticeTypeStr = responseReader.d(FIELDS[7]);
        if (noticeTypeStr != null) {
          ReactionType[] reactionTypes = ReactionType.values();
          int i;
          // Linear search by value string; when nothing matches, i stops at the array length.
          // Example: with three constants and no match, i ends at 3, so $UNKNOWN is chosen.
          for (i = 0; i < reactionTypes.length; i++) {
            if (reactionTypes[i].value.equals(noticeTypeStr)) {
              break;
            }
          }
          noticeType = (i != reactionTypes.length) ? reactionTypes[i] : ReactionType.$UNKNOWN;
        } else {
          noticeType = null;
        }
        // Read as a primitive boolean, matching the non-null readStatus entry.
        final boolean readStatus = responseReader.a(FIELDS[8]);
        ItemStatus momentStatus;
        // Same lookup as for noticeType, falling back to ItemStatus.$UNKNOWN for an unmatched
        // string and to null for a missing one.
        String momentStatusStr = responseReader.d(FIELDS[9]);
        if (momentStatusStr != null) {
          ItemStatus[] itemStatuses = ItemStatus.values();
          int i;
          for (i = 0; i < itemStatuses.length; i++) {
            if (itemStatuses[i].value.equals(momentStatusStr)) {
              break;
            }
          }
          momentStatus = (i != itemStatuses.length) ? itemStatuses[i] : ItemStatus.$UNKNOWN;
        } else {
          momentStatus = null;
        }
        // The user object is read through ItemFieldMapper, which receives this mapper; the result
        // is cast to User2.
        final User2 user = (User2) responseReader.a(FIELDS[10], new ItemFieldMapper(this));
        return new Node(typename, currentTime, distance, likedAt, message, momentId, momentImage, noticeType, readStatus, momentStatus, user);
      }
    }

    @Override public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Node{"
          + "__typename=" + typename + ", "
          + "currentTime=" + currentTime + ", "
          + "distance=" + distance + ", "
          + "likedAt=" + likedAt + ", "
          + "message=" + message + ", "
          + "momentId=" + momentId + ", "
          + "momentImage=" + momentImage + ", "
          + "noticeType=" + noticeType + ", "
          + "readStatus=" + readStatus + ", "
          + "momentStatus=" + momentStatus + ", "
          + "user=" + user
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Non-nullable fields are compared directly, distance and momentImage null-safely, and
     * readStatus with ==.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
                 && this.currentTime.equals(that.currentTime)
                 && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance))
                 && this.likedAt.equals(that.likedAt)
                 && this.message.equals(that.message)
                 && this.momentId.equals(that.momentId)
                 && ((this.momentImage == null) ? (that.momentImage == null) : this.momentImage.equals(that.momentImage))
                 && this.noticeType.equals(that.noticeType)
                 && this.readStatus == that.readStatus
                 && this.momentStatus.equals(that.momentStatus)
                 && this.user.equals(that.user);
      }
      return false;
    }

    /**
     * Boolean.valueOf(readStatus).hashCode() contributes 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
      if (!memoizedHashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= currentTime.hashCode();
        h *= 1000003;
        h ^= (distance == null) ? 0 : distance.hashCode();
        h *= 1000003;
        h ^= likedAt.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= momentId.hashCode();
        h *= 1000003;
        h ^= (momentImage == null) ? 0 : momentImage.hashCode();
        h *= 1000003;
        h ^= noticeType.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(readStatus).hashCode();
        h *= 1000003;
        h ^= momentStatus.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        memoizedHashCode = h;
        memoizedHashCodeComputed = true;
      }
      return memoizedHashCode;
    }
  }

  /**
   * The notification's user: its __typename plus the SampleUser fragment data.
   */
  public static class User2 {
    /**
     * The second entry is also named __typename but carries the type list [User]; UserMapper reads
     * the fragments through it.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.a("__typename", "__typename", Arrays.asList("User"))
    };

    public final String typename;

    public final NotificationListQuery.User2.Fragments fragments;

    public transient volatile String memoizedToString;

    public transient volatile int memoizedHashCode;

    public transient volatile boolean memoizedHashCodeComputed;

    public User2(String typename, Fragments fragments) {
      AppContext.DisplayUtils.a(typename, "__typename == null");
      this.typename = typename;
      AppContext.DisplayUtils.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Static accessor; it throws NullPointerException when user is null.
     */
    public static Fragments getFragments(User2 user) {
      return user.fragments;
    }

    /**
     * Writes __typename, then lets the fragment marshaller write the user's fields into the same
     * writer, not into a nested object.
     */
    public r marshaller() {
      return new r() {
        @Override
        public void a(t writer) {
          writer.a(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    public static final class UserMapper implements q<User2> {
      public final NotificationListQuery.User2.Fragments.FragmentsMapper fragmentsMapper = new NotificationListQuery.User2.Fragments.FragmentsMapper();

      @Override
      public User2 a(s reader) {
        final p field = FIELDS[0];
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(field);
        // UserFragmentReader receives this mapper, and its result for the [User] entry is cast to
        // Fragments.
        final Fragments fragments = (Fragments) responseReader.a(FIELDS[1], new UserFragmentReader(this));
        return new User2(typename, fragments);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User2) {
        User2 that = (User2) o;
        return this.typename.equals(that.typename)
                 && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!memoizedHashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        memoizedHashCode = h;
        memoizedHashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    /**
     * The label reads User, not User2.
     */
    @Override public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "User{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return memoizedToString;
    }

    /**
     * Wraps the OlaaUser data from the SampleUser fragment; the null-check message refers to it as
     * sampleUser.
     */
    public static class Fragments {
      public final OlaaUser userFragment;

      public transient volatile String memoizedToString;

      public transient volatile int memoizedHashCode;

      public transient volatile boolean memoizedHashCodeComputed;

      public Fragments(OlaaUser userFragment) {
        AppContext.DisplayUtils.a(userFragment, "sampleUser == null");
        this.userFragment = userFragment;
      }

      /**
       * Writing is handed to a MomentMarshaller built around the OlaaUser.
       */
      public r marshaller() {
        return new r() {
          @Override
          public void a(t writer) {
            OlaaUser $userFragment = userFragment;
            if ($userFragment != null) {
              new MomentMarshaller($userFragment).a(writer);
            }
          }
        };
      }

      public static final class FragmentsMapper implements e.b.a.a.d_2<Fragments> {
        public final OlaaUser.OlaaUserMapper userFragmentMapper = new OlaaUser.OlaaUserMapper();

      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      /**
       * One-field version of the same multiply-and-XOR hash: 1000003 XOR userFragment.hashCode().
       */
      @Override
      public int hashCode() {
        if (!memoizedHashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= userFragment.hashCode();
          memoizedHashCode = h;
          memoizedHashCodeComputed = true;
        }
        return memoizedHashCode;
      }

      @Override
      public String toString() {
        if (memoizedToString == null) {
          memoizedToString = "Fragments{"
            + "sampleUser=" + userFragment
            + "}";
        }
        return memoizedToString;
      }
    }
  }

  /**
   * Paging data for the notification list.
   */
  public static class PageInfo {
    /**
     * endCursor is the only entry marked nullable; hasNextPage is read as a boolean.
     */
    public static final p[] FIELDS = new p[] {
      p.f("__typename", "__typename", null, false, Collections.emptyList()),
      p.f("endCursor", "endCursor", null, true, Collections.emptyList()),
      p.a("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String endCursor;

    public final boolean hasNextPage;

    public transient volatile String memoizedToString;

    public transient volatile int memoizedHashCode;

    public transient volatile boolean memoizedHashCodeComputed;

    /**
     * Only typename is null-checked; endCursor may be null.
     */
    public PageInfo(String typename, String endCursor, boolean hasNextPage) {
      AppContext.DisplayUtils.a(typename, "__typename == null");
      this.typename = typename;
      this.endCursor = endCursor;
      this.hasNextPage = hasNextPage;
    }

    public r marshaller() {
      return new r() {
        @Override
        public void a(t writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], endCursor);
          writer.a(FIELDS[2], hasNextPage);
        }
      };
    }

    public static final class PageInfoMapper implements q<PageInfo> {
      @Override
      public PageInfo a(s reader) {
        final p field = FIELDS[0];
        final e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2) reader;
        final String typename = responseReader.d(field);
        final String endCursor = responseReader.d(FIELDS[1]);
        final boolean hasNextPage = responseReader.a(FIELDS[2]);
        return new PageInfo(typename, endCursor, hasNextPage);
      }
    }

    /**
     * endCursor is compared null-safely, and hasNextPage with ==.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
                 && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
                 && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    /**
     * Example: with a null endCursor, the middle step XORs in 0, so only typename and the
     * boolean's hash (1231 or 1237) shape the result.
     */
    @Override
    public int hashCode() {
      if (!memoizedHashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        memoizedHashCode = h;
        memoizedHashCodeComputed = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "endCursor=" + endCursor + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return memoizedToString;
    }
  }
}
